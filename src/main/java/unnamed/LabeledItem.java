/*
 * Holds one mutable String label and defines value equality on it. equals and hashCode both read
 * the label through getLabel, so instances with equal labels, or with both labels null, compare
 * equal and hash alike. equals also asks the other object's canEqual, which lets a subclass that
 * overrides canEqual refuse comparison and keep equality symmetric. toString places the label
 * between the results of two StringDecoder.decode calls.
 */
package unnamed;

/**
 * A class representing a labeled item.
 * This class represents an item with an optional label. It is mutable.
 */
public class LabeledItem {
    /**
     * Starts as null because no constructor assigns it. Changing it after insertion into a
     * hash-based collection changes the hash code.
     */
    private String label;

    /**
     * Compares two LabeledItem objects.
     * If both objects have the same label, then they are equal.
     */
    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();
        if (o == this) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715239180460L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof LabeledItem)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715239180460L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        LabeledItem other = (LabeledItem) o;
        // The check runs on the other object, not this one, so a subclass can refuse to equal a
        // plain LabeledItem even though the instanceof test passed.
        if (!other.canEqual((Object) this)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715239180460L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$label = this.getLabel();
        final Object other$label = other.getLabel();
        // Null-safe comparison: two null labels count as equal, and exactly one null label makes
        // the objects unequal.
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715239180460L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180460L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Generates a hash code based on the label field.
     * If the label is null, 43 is used in place of its hash code.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        // The result is 59 * 1 plus the label's hash. A null label gives 59 + 43 = 102.
        final int PRIME = 59;
        int result = 1;
        final Object $label = this.getLabel();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180460L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Getter
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        // The local variable shadows the field and holds the value that is returned.
        String label = this.label;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180460L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    // Setter
    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180460L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks if the other object is an instance of LabeledItem.
     */
    public boolean canEqual(Object other) {
        long startTime = System.currentTimeMillis();
        // A null argument gives false because instanceof is false for null.
        boolean result = other instanceof LabeledItem;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180460L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the label between two decoded string parts.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // String concatenation renders a null label as the text "null".
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180460L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
