/*
 * Builds and posts Android notifications through a lazily created singleton that holds a
 * NotificationManager. showNotification replaces two placeholder tokens in the title and content.
 * It then either hands off to showCustomNotification, which fills a RemoteViews layout and may
 * load an image on BackgroundExecutor before posting, or builds a standard notification. Both
 * paths go through createBuilder and ensureChannel, so on API 26+ a high-importance channel is
 * attached before build(). notifyDefault and notifyTagged post builders made by callers, after
 * createOrUpdateChannel recreates the channel with its sound, lights and vibration settings.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper {
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed helper
     * to other threads.
     */
    private static volatile NotificationHelper instance;
    /**
     * Used by notifyTagged, createOrUpdateChannel and the cancel methods. The showNotification
     * paths instead fetch a manager from the Context they are given.
     */
    private final NotificationManager notificationManager;

    /**
     * Compared against the style argument of showNotification: 1 and 2 select the custom layout,
     * and 3 skips the large icon.
     */
    private final int styleOne = 1;
    private final int styleTwo = 2;
    private final int styleThree = 3;

    /**
     * The soundKey argument is matched against these in getSoundUri.
     */
    private final String soundKeyIphone;
    private final String soundKeyGold;
    /**
     * Tokens that showNotification replaces in the title and content.
     */
    private final String placeholderName;
    private final String placeholderSecond;

    /**
     * Only the first Context passed to getInstance reaches this constructor, so the stored manager
     * and decoded strings come from that Context.
     */
    private NotificationHelper(Context context) {
        soundKeyIphone = StringDecoder.decode(new byte[]{}, new byte[]{});
        soundKeyGold = StringDecoder.decode(new byte[]{}, new byte[]{});
        placeholderName = StringDecoder.decode(new byte[]{}, new byte[]{});
        placeholderSecond = StringDecoder.decode(new byte[]{}, new byte[]{});

        notificationManager = (NotificationManager) context.getSystemService(
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    /**
     * The Uri is built from a decoded prefix, the package name, a decoded separator and the R.raw
     * value for the matching key. Any other key gives null, which later means no custom sound.
     * soundKey must not be null, because equals is called on it.
     */
    private Uri getSoundUri(Context context, String soundKey) {
        Uri uri;
        if (soundKey.equals(soundKeyIphone)) {
            uri = Uri.parse(
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        context.getPackageName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        R.raw.notify_iphone
            );
        } else if (soundKey.equals(soundKeyGold)) {
            uri = Uri.parse(
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        context.getPackageName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        R.raw.notify_gold
            );
        } else {
            uri = null;
        }
        return uri;
    }

    /**
     * A null Uri leaves the channel's default sound in place. On API 26+, the custom sound is
     * tagged as sonification content with notification usage.
     */
    private void setChannelSound(Uri uri, NotificationChannel channel) {
        if (uri == null) return;
        if (Build.VERSION.SDK_INT >= 26) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel.setSound(uri, audioAttributes);
        }
    }

    /**
     * Treats the theme as dark when the system notification text colour is more than distance 180
     * from black, meaning the text is light.
     */
    private boolean isDarkNotificationTheme(Context context) {
        return !isSimilarColor(Color.BLACK, getNotificationTextColor(context));
    }

    private void showCustomNotification(Context context, ChannelInfo channelInfo,
                                        int notificationId, PendingIntent pendingIntent,
                                        String title, String content,
                                        int style, String imageUrl, Uri soundUri) {
        // The layout must contain tv_title, tv_content, iv_left and iv_right. Title and content
        // are parsed as HTML, so markup in them is rendered.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        int textColorCode = R.id.tv_title;
        int contentColorCode = R.id.tv_content;
        int imageViewCode = R.id.iv_left;

        remoteViews.setTextViewText(textColorCode, Html.fromHtml(title));
        remoteViews.setTextViewText(contentColorCode, Html.fromHtml(content));

        // Style 1 shows only the right image and style 2 only the left. Any other style hides both
        // and sets imageViewCode to 0, which later skips image loading.
        switch (style) {
            case 1:
                imageViewCode = R.id.iv_right;
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(imageViewCode, View.VISIBLE);
                break;
            case 2:
                imageViewCode = R.id.iv_left;
                remoteViews.setViewVisibility(imageViewCode, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            default:
                imageViewCode = 0;
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }

        // Any exception from the colour probe or the resource lookup is printed, and the layout
        // keeps its own text colours.
        try {
            if (isDarkNotificationTheme(context)) {
                remoteViews.setTextColor(textColorCode,
                        context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(contentColorCode,
                        context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        builder.setContent(remoteViews);

        NotificationManager manager = (NotificationManager) context.getSystemService(
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        // Must run before build() so the built notification carries the channel id on API 26+.
        ensureChannel(channelInfo, soundUri, builder, manager);

        Notification notification = builder.build();
        // Replaces every flag the builder set with the fixed value 18, the same value
        // showNotification uses for network type 5.
        notification.flags = 18;

        // With an image slot and a non-empty URL, posting is left to NotificationIconLoader on
        // BackgroundExecutor, which receives the manager, notification, views and slot id.
        // Otherwise the notification is posted here, and only skipped when no manager was
        // returned.
        if (imageViewCode != 0 && !TextUtils.isEmpty(imageUrl)) {
            BackgroundExecutor.execute(new NotificationIconLoader(
                    this, context, imageUrl, manager, notificationId, notification, remoteViews, imageViewCode));
        } else if (manager != null) {
            manager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(manager, notificationId, notification);
        }
    }

    /**
     * Breadth-first walk that uses the list as a queue of nested ViewGroups. Each TextView whose
     * colour is not -1 overwrites the result, so the last one visited wins, and 0 is returned when
     * none qualifies.
     */
    private int findFirstTextColor(ViewGroup viewGroup) {
        int textColor = 0;
        LinkedList<ViewGroup> viewGroups = new LinkedList<>();
        viewGroups.add(viewGroup);

        while (viewGroups.size() > 0) {
            ViewGroup current = viewGroups.getFirst();
            for (int i = 0; i < current.getChildCount(); i++) {
                if (current.getChildAt(i) instanceof ViewGroup) {
                    viewGroups.add((ViewGroup) current.getChildAt(i));
                } else if (current.getChildAt(i) instanceof TextView) {
                    if (((TextView) current.getChildAt(i)).getCurrentTextColor() != -1)
                        textColor = ((TextView) current.getChildAt(i)).getCurrentTextColor();
                }
            }
            viewGroups.remove(current);
        }
        return textColor;
    }

    /**
     * Both colours are forced opaque, then their Euclidean RGB distance is compared with 180. For
     * example, black against 0x808080 gives sqrt(3·128²) ≈ 221.7, which is not similar, while
     * black against 0x404040 gives ≈ 110.9, which is similar.
     */
    private boolean isSimilarColor(int color1, int color2) {
        int color1WithAlpha = color1 | 0xff000000;
        int color2WithAlpha = color2 | 0xff000000;
        return Math.sqrt((Color.red(color1WithAlpha) - Color.red(color2WithAlpha))
                * (Color.red(color1WithAlpha) - Color.red(color2WithAlpha))
                + (Color.green(color1WithAlpha) - Color.green(color2WithAlpha))
                * (Color.green(color1WithAlpha) - Color.green(color2WithAlpha))
                + (Color.blue(color1WithAlpha) - Color.blue(color2WithAlpha))
                * (Color.blue(color1WithAlpha) - Color.blue(color2WithAlpha)))
                < 180.0;
    }

    /**
     * Builds an empty notification only to get the system's default content layout, inflates it,
     * and reads the colour of android.R.id.title. If that view is absent, it falls back to the
     * first-text-colour search.
     */
    private int getNotificationTextColor(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        RemoteViews remoteViews;
        if (Build.VERSION.SDK_INT >= 24) {
            remoteViews = builder.createContentView();
        } else {
            remoteViews = notification.contentView;
        }
        int layoutId = remoteViews.getLayoutId();
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        if (viewGroup.findViewById(android.R.id.title) != null) {
            return ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
        } else {
            return findFirstTextColor(viewGroup);
        }
    }

    /**
     * On API 26+, creates a high-importance channel with the optional custom sound and binds the
     * builder to it. Re-creating an existing channel id does not change its sound, so the sound
     * only takes effect the first time that id is created.
     */
    private void ensureChannel(ChannelInfo channelInfo, Uri uri, Notification.Builder builder, NotificationManager manager) {
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = channelInfo.channelId;
            String channelName = channelInfo.channelName;
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            setChannelSound(uri, channel);
            manager.createNotificationChannel(channel);
            builder.setChannelId(channelInfo.channelId);
        }
    }

    /**
     * The unsynchronised check avoids locking once the instance exists, and the second check
     * inside the lock stops two threads from both constructing it. Contexts passed on later calls
     * are ignored.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * The flag comes from createOrUpdateChannel's isEmptyIcon argument. When set, the channel gets
     * no sound, lights or vibration. Otherwise it gets the system default notification sound,
     * lights and vibration. Both branches set an empty vibration pattern.
     */
    private void configureChannel(boolean isSilent, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= 26) {
            if (isSilent) {
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{});
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[]{});
            }
            channel.enableLights(!isSilent);
            channel.enableVibration(!isSilent);
        }
    }

    /**
     * The small icon depends on DeviceUtils.isDeviceOnline. The builder cancels itself on tap,
     * shows the current time, uses the given intent and, on API 21+, private lock-screen
     * visibility. No channel is set here; ensureChannel adds it afterwards.
     */
    private Notification.Builder createBuilder(Context context, PendingIntent pendingIntent, Uri uri) {
        int smallIcon = DeviceUtils.isDeviceOnline()
                ? R.drawable.business_app_icon_small
                : R.drawable.business_app_icon_small_white;

        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(smallIcon)
                .setSound(uri)
                .setPriority(2)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        if (Build.VERSION.SDK_INT >= 21) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    public void notifyDefault(int notificationId, ChannelInfo channelInfo,
                              Notification.Builder builder, boolean hasVibration, boolean isEmptyIcon) {
        notifyTagged(null, notificationId, channelInfo, builder, hasVibration, isEmptyIcon);
    }

    /**
     * On API 26+, the channel is recreated and assigned before build(). The post uses the helper's
     * own manager, and a null tag posts untagged, which is how notifyDefault uses it.
     */
    public void notifyTagged(String tag, int notificationId, ChannelInfo channelInfo,
                             Notification.Builder builder, boolean hasVibration, boolean isEmptyIcon) {
        if (Build.VERSION.SDK_INT >= 26) {
            createOrUpdateChannel(channelInfo, hasVibration, isEmptyIcon);
            builder.setChannelId(channelInfo.channelId);
        }
        NotificationManager manager = notificationManager;
        Notification notification = builder.build();
        manager.notify(tag, notificationId, notification);
        PushAutoTrackHelper.onNotify(manager, tag, notificationId, notification);
    }

    /**
     * Does nothing below API 26 or with a null manager. An existing channel is deleted and
     * rebuilt, because its sound and vibration cannot be changed after creation. The new channel
     * therefore always reflects configureChannel's current settings.
     */
    public void createOrUpdateChannel(ChannelInfo channelInfo, boolean hasVibration, boolean isEmptyIcon) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = notificationManager;
            if (manager == null) return;

            String channelId = channelInfo.channelId;
            String channelName = channelInfo.channelName;
            NotificationChannel existingChannel = manager.getNotificationChannel(channelId);
            if (existingChannel == null) {
                NotificationChannel channel = new NotificationChannel(channelId, channelName,
                        NotificationManager.IMPORTANCE_HIGH);
                configureChannel(isEmptyIcon, channel);
                notificationManager.createNotificationChannel(channel);
            } else {
                notificationManager.deleteNotificationChannel(channelId);
                NotificationChannel channel = new NotificationChannel(channelId, channelName,
                        NotificationManager.IMPORTANCE_HIGH);
                configureChannel(isEmptyIcon, channel);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    public void showNotification(Context context, ChannelInfo channelInfo,
                                 int notificationId, PendingIntent pendingIntent,
                                 String originalTitle, String originalContent,
                                 String title, String content,
                                 int style, String imageUrl, String soundKey) {
        Uri soundUri = getSoundUri(context, soundKey);

        String finalTitle = title;
        String finalContent = content;

        // Substitution runs only when both title and content are non-empty. Otherwise the original
        // texts are used, and styles 1 and 2 also fall through to the standard builder.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
            // Stored value overrides the default replacement when present
            String firstReplacement = StringDecoder.decode(new byte[]{}, new byte[]{});
            String storedName = AppSettings.getInstance().getStoredStringOrNull();
            if (!TextUtils.isEmpty(storedName)) {
                firstReplacement = storedName;
            }
            String secondReplacement = StringDecoder.decode(new byte[]{}, new byte[]{});

            if (title.contains(placeholderName)) {
                finalTitle = title.replace(placeholderName, firstReplacement);
            }
            // The second token is replaced in the already substituted title, so a stored name that
            // itself contains that token gets replaced as well.
            if (finalTitle.contains(placeholderSecond)) {
                finalTitle = finalTitle.replace(placeholderSecond, secondReplacement);
            }

            if (content.contains(placeholderName)) {
                finalContent = content.replace(placeholderName, firstReplacement);
            }
            if (finalContent.contains(placeholderSecond)) {
                finalContent = finalContent.replace(placeholderSecond, secondReplacement);
            }

            // Styles 1 and 2 leave through the custom-layout path and never reach the standard
            // builder below.
            if (style == styleOne || style == styleTwo) {
                showCustomNotification(context, channelInfo, notificationId, pendingIntent,
                        finalTitle, finalContent, style, imageUrl, soundUri);
                return;
            }
        } else {
            finalTitle = originalTitle;
            finalContent = originalContent;
        }

        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        builder.setContentTitle(Html.fromHtml(finalTitle));
        builder.setContentText(Html.fromHtml(finalContent));

        // Every style except 3 gets the large icon, including styles 1 and 2 when they reach this
        // point because the title or content was empty.
        if (style != styleThree) {
            Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon);
            builder.setLargeIcon(largeIcon);
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        ensureChannel(channelInfo, soundUri, builder, manager);
        Notification notification = builder.build();

        // The flags depend on DeviceUtils.getNetworkType() returning 5, and either value replaces
        // the flags the builder set.
        if (DeviceUtils.getNetworkType() == 5) {
            notification.flags = 18;
        } else {
            notification.flags = 16;
        }

        manager.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(manager, notificationId, notification);
    }

    /**
     * Uses the manager obtained at construction and does nothing if it is null.
     */
    public void cancelNotification(String tag, int notificationId) {
        if (notificationManager != null) {
            notificationManager.cancel(tag, notificationId);
        }
    }

    public void cancelAllNotifications() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * Passes false as isEmptyIcon, so the channel is created or rebuilt with the default sound,
     * lights and vibration.
     */
    public void createChannel(ChannelInfo channelInfo) {
        createOrUpdateChannel(channelInfo, true, false);
    }
}
