/*
 * Holds one mutable bundle of settings and collaborators: host, port, url, a nullable
 * AdEventListener, an Android Context, int and boolean values, three strings, an AdLoadManager2, a
 * ViewStateHolder and a nested StatusCounter. Callers fill it through setters and read it back
 * through getters; copy() then yields a shallow duplicate that shares every object-typed field
 * with the source. equals and hashCode cover all sixteen fields through the getters, and use a
 * canEqual handshake so equality stays symmetric with subclasses. StatusCounter keeps an int count
 * that changes only under its own lock, plus a threshold, a TextHolder and a timestamp. Because
 * counter is part of equals and hashCode, incrementing it changes how the owning config compares
 * and hashes.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * No constructor is declared, so the implicit no-argument one leaves numbers at 0, booleans at
 * false and every reference, including context and counter, at null until a setter runs.
 */
public class ClientConfig {

    /**
     * Compared with String.equals and hashed by value, so two configs holding equal but distinct
     * host strings still match.
     */
    private String host;
    /**
     * Stored as given; no setter here checks the range, so 0, negative and values above 65535 are
     * all kept.
     */
    private int port;
    private String url;
    @Nullable
    private AdEventListener profile;
    /**
     * Shared, not cloned, by copy(), so the original and its copy hold the same Context reference.
     */
    private Context context;
    /**
     * Kept as a plain int with no unit or bounds check; it takes part in equals and is the last
     * primitive hashed.
     */
    private int timeout;
    private int level;
    private int count;
    /**
     * Hashed as 79 when true and 97 when false, the same mapping used for enabled.
     */
    private boolean active;
    private boolean enabled;
    private String name;
    private String label;
    private String token;
    /**
     * The first object-typed field checked in equals and hashed in hashCode, so its own equals and
     * hashCode shape those of the config.
     */
    private AdLoadManager2 callback;
    /**
     * Copied by reference in copy(), so a change made through one config's getOptions() shows in
     * the other.
     */
    private ViewStateHolder options;
    /**
     * Shared by reference in copy(); an increment through either config moves both counts and
     * changes both hashCode results.
     */
    private StatusCounter counter;

    /**
     * Overwrites port with no validation; a later equals call compares the new value with ==.
     */
    public void setPort(int port) {
        long startMillis = System.currentTimeMillis();
        this.port = port;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts null; equals then treats this config as matching only another whose host is also
     * null.
     */
    public void setHost(String host) {
        long startMillis = System.currentTimeMillis();
        this.host = host;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUrl(String url) {
        long startMillis = System.currentTimeMillis();
        this.url = url;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passing null clears the listener; equals and hashCode handle the null case, hashCode adding
     * 43 for it.
     */
    public void setProfile(@Nullable AdEventListener profile) {
        long startMillis = System.currentTimeMillis();
        this.profile = profile;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the exact Context passed in; nothing here swaps it for an application context, so its
     * lifetime follows whatever the caller supplied.
     */
    public void setContext(Context context) {
        long startMillis = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTimeout(int timeout) {
        long startMillis = System.currentTimeMillis();
        this.timeout = timeout;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the ViewStateHolder reference; the previous holder is not copied or altered.
     */
    public void setOptions(ViewStateHolder options) {
        long startMillis = System.currentTimeMillis();
        this.options = options;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setToken(String token) {
        long startMillis = System.currentTimeMillis();
        this.token = token;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String label) {
        long startMillis = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setName(String name) {
        long startMillis = System.currentTimeMillis();
        this.name = name;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores count as given; it is separate from the StatusCounter value and only enters equals,
     * hashCode and toString.
     */
    public void setCount(int count) {
        long startMillis = System.currentTimeMillis();
        this.count = count;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setActive(boolean active) {
        long startMillis = System.currentTimeMillis();
        this.active = active;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEnabled(boolean enabled) {
        long startMillis = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the AdLoadManager2 reference; since callback feeds equals and hashCode, change it
     * only before the config is used as a map key or set element.
     */
    public void setCallback(AdLoadManager2 callback) {
        long startMillis = System.currentTimeMillis();
        this.callback = callback;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored reference itself, so callers act on the same AdLoadManager2 held here.
     */
    public AdLoadManager2 getCallback() {
        long startMillis = System.currentTimeMillis();
        AdLoadManager2 tempVar = callback;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar;
    }

    /**
     * Attaches a counter that may also be attached elsewhere; nothing here creates one, so
     * getCounter returns null until this is called.
     */
    public void setCounter(StatusCounter counter) {
        long startMillis = System.currentTimeMillis();
        this.counter = counter;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites level with no range check; level enters hashCode as its raw int value.
     */
    public void setLevel(int level) {
        long startMillis = System.currentTimeMillis();
        this.level = level;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a shallow copy: primitives and strings become independent values, while profile,
     * context, options, callback and counter stay shared objects. When each field type's equals is
     * reflexive, copy().equals(original) is true and both hash the same until either side changes.
     */
    public ClientConfig copy() {
        long startMillis = System.currentTimeMillis();
        // A fresh instance starts with default field values, and every one of the sixteen fields
        // is then assigned below, so no default survives into the result.
        ClientConfig data = new ClientConfig();
        // Fields are assigned directly rather than through setters, so the copy gets no extra
        // behaviour the setters might add.
        data.callback = this.callback;
        data.port = this.port;
        data.url = this.url;
        data.host = this.host;
        data.profile = this.profile;
        data.context = this.context;
        data.options = this.options;
        data.token = this.token;
        data.count = this.count;
        data.label = this.label;
        data.active = this.active;
        data.name = this.name;
        data.enabled = this.enabled;
        data.timeout = this.timeout;
        // The same StatusCounter object, not a new one, so the copy and the original count
        // together.
        data.counter = this.counter;
        data.level = this.level;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Returns the int read into a local before returning.
     */
    public int getPort() {
        long startMillis = System.currentTimeMillis();
        int tempVar = port;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar;
    }

    public String getHost() {
        long startMillis = System.currentTimeMillis();
        String tempVar = host;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar;
    }

    public String getUrl() {
        long startMillis = System.currentTimeMillis();
        String tempVar = url;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar;
    }

    /**
     * Nullable like the field; null is returned whenever setProfile was never called or was given
     * null.
     */
    @Nullable
    public AdEventListener getProfile() {
        long startMillis = System.currentTimeMillis();
        AdEventListener tempVar = profile;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar;
    }

    /**
     * Returns the stored Context, or null if setContext was never called.
     */
    public Context getContext() {
        long startMillis = System.currentTimeMillis();
        Context tempVar = context;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar;
    }

    public int getTimeout() {
        long startMillis = System.currentTimeMillis();
        int tempVar = timeout;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar;
    }

    public ViewStateHolder getOptions() {
        long startMillis = System.currentTimeMillis();
        ViewStateHolder tempVar = options;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar;
    }

    public String getToken() {
        long startMillis = System.currentTimeMillis();
        String tempVar = token;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar;
    }

    public String getLabel() {
        long startMillis = System.currentTimeMillis();
        String tempVar = label;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar;
    }

    public String getName() {
        long startMillis = System.currentTimeMillis();
        String tempVar = name;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar;
    }

    public int getCount() {
        long startMillis = System.currentTimeMillis();
        int tempVar = count;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar;
    }

    public boolean isActive() {
        long startMillis = System.currentTimeMillis();
        boolean tempVar = active;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar;
    }

    public boolean isEnabled() {
        long startMillis = System.currentTimeMillis();
        boolean tempVar = enabled;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar;
    }

    /**
     * Returns the shared counter or null; callers must check before calling increment or reset.
     */
    public StatusCounter getCounter() {
        long startMillis = System.currentTimeMillis();
        StatusCounter tempVar = counter;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar;
    }

    public int getLevel() {
        long startMillis = System.currentTimeMillis();
        int tempVar = level;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar;
    }

    /**
     * Checks identity, then type, then canEqual, then the six primitive fields, then the ten
     * object fields null-safely, returning false at the first difference. Example: two configs
     * equal in all but token, one null and one "a", pass every earlier check and fail at the token
     * step.
     */
    @Override
    public boolean equals(Object o) {
        long startMillis = System.currentTimeMillis();
        // Identity shortcut: a config always equals itself without reading any field.
        if (o == this) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Also rejects null, since null instanceof ClientConfig is false, so equals(null) returns
        // false without throwing.
        if (!(o instanceof ClientConfig)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final ClientConfig other = (ClientConfig) o;
        // Asks the argument, not this object, whether it accepts the comparison; a subclass that
        // overrides canEqual to demand its own type makes a.equals(b) and b.equals(a) agree.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Primitive fields are compared first with ==, as they cost less than the object equals
        // calls below.
        if (this.getPort() != other.getPort()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCount() != other.getCount()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isActive() != other.isActive()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getTimeout() != other.getTimeout()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Fields are read through their getters, so a subclass that overrides a getter changes
        // what equals compares.
        final Object this$callback = this.getCallback();
        final Object other$callback = other.getCallback();
        // Null-safe test: both null counts as equal, only this side null returns false, and
        // otherwise the field's own equals decides.
        if (this$callback == null ? other$callback != null : !this$callback.equals(other$callback)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$url = this.getUrl();
        final Object other$url = other.getUrl();
        if (this$url == null ? other$url != null : !this$url.equals(other$url)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$host = this.getHost();
        final Object other$host = other.getHost();
        if (this$host == null ? other$host != null : !this$host.equals(other$host)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The listener is compared with its own equals, so the result depends on how
        // AdEventListener defines equality.
        final Object this$profile = this.getProfile();
        final Object other$profile = other.getProfile();
        if (this$profile == null ? other$profile != null : !this$profile.equals(other$profile)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Context equality follows Context.equals, which for most Android Context classes is
        // object identity.
        final Object this$context = this.getContext();
        final Object other$context = other.getContext();
        if (this$context == null ? other$context != null : !this$context.equals(other$context)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$options = this.getOptions();
        final Object other$options = other.getOptions();
        if (this$options == null ? other$options != null : !this$options.equals(other$options)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$token = this.getToken();
        final Object other$token = other.getToken();
        if (this$token == null ? other$token != null : !this$token.equals(other$token)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$label = this.getLabel();
        final Object other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Compares counters with StatusCounter.equals, which includes the live count, so two
        // configs can stop being equal once one counter is incremented.
        final Object this$counter = this.getCounter();
        final Object other$counter = other.getCounter();
        if (this$counter == null ? other$counter != null : !this$counter.equals(other$counter)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when all sixteen fields matched.
        return true;
    }

    /**
     * Public so subclasses can override it; equals calls it on the other object to keep the
     * relation symmetric.
     */
    public boolean canEqual(final Object other) {
        long startMillis = System.currentTimeMillis();
        boolean tempVar = other instanceof ClientConfig;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar;
    }

    /**
     * Mixes the same sixteen fields equals compares, so equal configs hash alike as long as the
     * field types keep their own equals and hashCode in step. Because the fields are mutable,
     * changing any of them after the config is stored in a HashMap or HashSet makes it unreachable
     * there.
     */
    @Override
    public int hashCode() {
        long startMillis = System.currentTimeMillis();
        // Each step computes result * 59 + fieldHash; int overflow wraps silently and is harmless
        // for hashing.
        final int PRIME = 59;
        // Worked start with port 80 and count 0: 1*59+80 = 139, then 139*59+0 = 8201, before the
        // boolean steps.
        int result = 1;
        result = result * PRIME + this.getPort();
        result = result * PRIME + this.getCount();
        // A true value adds 79 and a false one adds 97, so flipping active shifts the hash instead
        // of adding 0.
        result = result * PRIME + (this.isActive() ? 79 : 97);
        result = result * PRIME + (this.getLevel());
        // Written with the test inverted, but the mapping is the same as for active: enabled true
        // adds 79, false adds 97.
        result = result * PRIME + (!this.isEnabled() ? 97 : 79);
        result = result * PRIME + this.getTimeout();
        // Null object fields add the fixed value 43 in place of calling hashCode on null.
        final Object $callback = this.getCallback();
        result = result * PRIME + ($callback == null ? 43 : $callback.hashCode());
        final Object $url = this.getUrl();
        result = result * PRIME + ($url == null ? 43 : $url.hashCode());
        final Object $host = this.getHost();
        result = result * PRIME + ($host == null ? 43 : $host.hashCode());
        final Object $profile = this.getProfile();
        result = result * PRIME + ($profile == null ? 43 : $profile.hashCode());
        final Object $context = this.getContext();
        result = result * PRIME + ($context == null ? 43 : $context.hashCode());
        final Object $options = this.getOptions();
        result = result * PRIME + ($options == null ? 43 : $options.hashCode());
        final Object $token = this.getToken();
        result = result * PRIME + ($token == null ? 43 : $token.hashCode());
        final Object $label = this.getLabel();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        // Hashes the counter last; StatusCounter.hashCode includes the live count, so every
        // increment changes this config's hash.
        final Object $counter = this.getCounter();
        result = result * PRIME + ($counter == null ? 43 : $counter.hashCode());
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds one string by interleaving StringDecoder.decode results with the field values in this
     * fixed order: callback, port, url, host, profile, context, options, token, count, label,
     * active, name, level, enabled, timeout, counter.
     */
    @Override
    public String toString() {
        long startMillis = System.currentTimeMillis();
        // String concatenation turns null fields into the text "null" instead of throwing, and the
        // nested counter contributes its own toString output.
        String tempVar = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCallback() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPort() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHost() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getProfile() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getContext() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOptions() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getToken() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isActive() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isEnabled() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTimeout() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar;
    }

    /**
     * Tracks a count that changes only through the synchronized reset and increment, alongside a
     * threshold, a TextHolder and a timestamp that are read and written without the lock.
     */
    public static class StatusCounter {

        /**
         * volatile lets getValue, which takes no lock, see the latest value written under the lock
         * by reset or increment.
         */
        private volatile int value = 0;
        /**
         * A plain int set and read without synchronization; it takes part in equals, hashCode and
         * toString.
         */
        private int threshold;
        /**
         * Compared null-safely in equals; a null meta adds 43 in hashCode.
         */
        private TextHolder meta;
        /**
         * A long; hashCode folds its high and low 32 bits together before mixing.
         */
        private long timestamp;

        /**
         * Private, so callers can reach it only through reset, which holds the lock while it
         * writes.
         */
        private void setValue(int value) {
            long startMillis = System.currentTimeMillis();
            this.value = value;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /** Starts the count again (a chain's new round). */
        public synchronized void reset() {
            // Runs while holding this counter's lock, so it cannot interleave with increment; a
            // getValue after it returns sees 0 or a later increment.
            setValue(0);
        }

        /**
         * synchronized because value++ is a read, add and write; without the lock two threads
         * incrementing from 5 could both write 6 and lose one count.
         */
        public synchronized void increment() {
            long startMillis = System.currentTimeMillis();
            // There is no upper bound: past Integer.MAX_VALUE the count wraps to
            // Integer.MIN_VALUE.
            this.value++;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Reads the volatile field without locking, so the value may already be stale if another
         * thread increments right after the read.
         */
        public int getValue() {
            long startMillis = System.currentTimeMillis();
            int tempVar = value;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tempVar;
        }

        /**
         * Returns the stored threshold; no method here changes it other than setThreshold.
         */
        public int getThreshold() {
            long startMillis = System.currentTimeMillis();
            int tempVar = threshold;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tempVar;
        }

        /**
         * Written without the lock, so a thread reading it concurrently is not guaranteed to see
         * the new value at once.
         */
        public void setThreshold(int threshold) {
            long startMillis = System.currentTimeMillis();
            this.threshold = threshold;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the stored TextHolder reference itself, or null before setMeta is called.
         */
        public TextHolder getMeta() {
            long startMillis = System.currentTimeMillis();
            TextHolder tempVar = meta;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tempVar;
        }

        /**
         * Replaces the TextHolder reference with no copy; changes made through the caller's
         * reference show here too.
         */
        public void setMeta(TextHolder meta) {
            long startMillis = System.currentTimeMillis();
            this.meta = meta;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the raw long; nothing here interprets its unit.
         */
        public long getTimestamp() {
            long startMillis = System.currentTimeMillis();
            long tempVar = timestamp;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tempVar;
        }

        /**
         * Stores whatever long is passed, including 0 or negatives, with no check.
         */
        public void setTimestamp(long timestamp) {
            long startMillis = System.currentTimeMillis();
            this.timestamp = timestamp;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Same handshake as ClientConfig.canEqual: a subclass overrides it to refuse comparison
         * with plain counters.
         */
        public boolean canEqual(final Object other) {
            long startMillis = System.currentTimeMillis();
            boolean tempVar = other instanceof StatusCounter;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tempVar;
        }

        /**
         * Compares value, threshold and timestamp with ==, then meta null-safely; because value
         * changes with increment and reset, the result holds only for the moment of the call.
         */
        @Override
        public boolean equals(Object o) {
            long startMillis = System.currentTimeMillis();
            if (o == this) {
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1715239180006L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof StatusCounter)) {
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1715239180006L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final StatusCounter other = (StatusCounter) o;
            // Lets the other object refuse the comparison, keeping equals symmetric when
            // subclasses exist.
            if (!other.canEqual(this)) {
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1715239180006L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Two counters at the same count but in different rounds still compare equal here if
            // the other fields match.
            if (this.getValue() != other.getValue()) {
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1715239180006L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getThreshold() != other.getThreshold()) {
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1715239180006L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Compares the full 64-bit timestamp, not just its low bits.
            if (this.getTimestamp() != other.getTimestamp()) {
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1715239180006L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final TextHolder this$meta = this.getMeta();
            final TextHolder other$meta = other.getMeta();
            // Both meta null means equal; otherwise TextHolder.equals decides.
            if (this$meta == null ? other$meta != null : !this$meta.equals(other$meta)) {
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1715239180006L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Mixes value, threshold, folded timestamp and meta with multiplier 59. Example with value
         * 0 and threshold 0: 1*59+0 = 59, then 59*59+0 = 3481.
         */
        @Override
        public int hashCode() {
            long startMillis = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            // The live count enters the hash, so a counter kept in a hash-based collection must
            // not be incremented or reset while stored there.
            result = result * PRIME + this.getValue();
            result = result * PRIME + this.getThreshold();
            final long $timestamp = this.getTimestamp();
            // The shift binds tighter than the XOR, so this is t ^ (t >>> 32); for t =
            // 0x1_0000_0002 that gives 0x1_0000_0003, and the cast keeps the low 32 bits, 3.
            result = result * PRIME + (int) ($timestamp ^ $timestamp >>> 32);
            final TextHolder $meta = this.getMeta();
            // A null meta contributes 43, matching the null rule used throughout
            // ClientConfig.hashCode.
            result = result * PRIME + ($meta == null ? 43 : $meta.hashCode());
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Interleaves StringDecoder.decode results with value, threshold, meta and timestamp in
         * that order; a null meta shows as "null".
         */
        @Override
        public String toString() {
            long startMillis = System.currentTimeMillis();
            // Reads value once through getValue, so a concurrent increment may land before or
            // after this snapshot.
            String tempVar = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getThreshold() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMeta() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTimestamp()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tempVar;
        }
    }
}
