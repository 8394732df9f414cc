/*
 * Mutable holder for a name, title, author, price and timestamp, with value-based equality.
 * Setters store values without validation, and getters return them unchanged. The equals, hashCode
 * and toString methods all read fields through the getters rather than directly. equals and
 * hashCode cover the same five fields, so equal objects get equal hash codes. canEqual lets the
 * other object refuse the comparison, which keeps equals symmetric when subclasses are involved.
 * toString joins the five values with separators produced by StringDecoder.decode.
 */
package unnamed;

public class Metadata {
    /**
     * A plain long compared with != in equals; it does not have to be a real clock reading.
     */
    private long timestamp;
    private String title;
    private String author;
    /**
     * Compared with Double.compare rather than ==, so two NaN prices count as equal while 0.0 and
     * -0.0 count as different.
     */
    private double price;
    private String name;

    /**
     * Accepts null; equals and hashCode treat a null title as a valid value.
     */
    public void setTitle(String title) {
        long start = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715239180054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean equals(Object object) {
        long start = System.currentTimeMillis();
        if(object == this) {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed>1715239180054L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        if(!(object instanceof Metadata)) {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed>1715239180054L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        Metadata other = (Metadata)object;
        // The call is made on the other object with this as the argument. A subclass that
        // overrides canEqual to accept only its own type can therefore refuse a plain Metadata,
        // and the two objects then compare unequal from either side.
        if(!other.canEqual(((Object)this))) {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed>1715239180054L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Matches hashCode, which hashes the raw bits from doubleToLongBits, so prices that
        // compare equal here also hash the same.
        if(Double.compare(this.getPrice(), other.getPrice()) != 0) {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed>1715239180054L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if(this.getTimestamp() != other.getTimestamp()) {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed>1715239180054L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        Object ownValue = this.getName();
        Object otherValue = other.getName();
        // Null-safe comparison: two nulls are equal, null against a non-null value is unequal, and
        // otherwise String.equals decides.
        if(ownValue == null ? otherValue != null : !ownValue.equals(otherValue)) {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed>1715239180054L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        ownValue = this.getTitle();
        otherValue = other.getTitle();
        if(ownValue == null ? otherValue != null : !ownValue.equals(otherValue)) {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed>1715239180054L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        ownValue = this.getAuthor();
        otherValue = other.getAuthor();
        if(ownValue == null ? otherValue != null : !ownValue.equals(otherValue)) {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed>1715239180054L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715239180054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        long bits = Double.doubleToLongBits(this.getPrice());
        // Folds the 64-bit pattern into an int by XORing its high and low halves, then adds 59 (a
        // seed of 1 times 59). A price of 0.0 has all-zero bits, so result becomes 59.
        int result = ((int)(bits >>> 32 ^ bits)) + 59;
        bits = this.getTimestamp();
        String name = this.getName();
        // Mixes in the timestamp and the name in one step. With price 0.0, timestamp 0 and a null
        // name: (59*59 + 0)*59 + 43 = 205422. Int overflow simply wraps, which is acceptable for a
        // hash code.
        result = (result * 59 + ((int)(bits >>> 32 ^ bits))) * 59 + (name == null ? 43 : name.hashCode());
        String title = this.getTitle();
        result = result * 59 + (title == null ? 43 : title.hashCode());
        String author = this.getAuthor();
        // The author's hash is taken before the final multiply, so the author contributes last,
        // mirroring the order in equals.
        int authorHash = author == null ? 43 : author.hashCode();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715239180054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result * 59 + authorHash;
    }

    /**
     * Stores any value, including negatives, with no check.
     */
    public void setTimestamp(long timestamp) {
        long start = System.currentTimeMillis();
        this.timestamp = timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715239180054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long start = System.currentTimeMillis();
        String value = this.title;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715239180054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public double getPrice() {
        long start = System.currentTimeMillis();
        double value = this.price;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715239180054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public long getTimestamp() {
        long start = System.currentTimeMillis();
        long value = this.timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715239180054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getAuthor() {
        long start = System.currentTimeMillis();
        String value = this.author;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715239180054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Accepts null, which equals, hashCode and toString all handle.
     */
    public void setAuthor(String author) {
        long start = System.currentTimeMillis();
        this.author = author;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715239180054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getName() {
        long start = System.currentTimeMillis();
        String value = this.name;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715239180054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Accepts null, which equals, hashCode and toString all handle.
     */
    public void setName(String name) {
        long start = System.currentTimeMillis();
        this.name = name;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715239180054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean canEqual(Object object) {
        // Kept separate from equals so subclasses can narrow which objects they accept.
        long start = System.currentTimeMillis();
        // True for Metadata and any subclass; a null argument yields false because instanceof
        // rejects null.
        boolean result = object instanceof Metadata;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715239180054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * NaN is accepted and stored as is; equals then treats two NaN prices as equal.
     */
    public void setPrice(double price) {
        long start = System.currentTimeMillis();
        this.price = price;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715239180054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // Fields appear in the order name, title, price, author, timestamp. A null field prints as
        // null through string concatenation, and the price is formatted by Double's string form.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAuthor() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715239180054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
