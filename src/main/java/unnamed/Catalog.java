/*
 * Holds a nested data model: a Catalog keeps two lists of Record, each Record keeps a list of
 * Section, and each Section keeps a list of Metrics plus a list of name strings. Every class
 * exposes getters and setters over mutable fields, and value-based equals, hashCode and toString
 * that read fields through those getters. Comparing, hashing or printing a Catalog therefore walks
 * the whole tree through ArrayList.equals, hashCode and toString at each level. No constructors
 * are declared, so references start null and numbers start at zero until a setter runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// Every member times itself and prints the elapsed time once it passes a fixed threshold.
public class Catalog {

    public static final int SMALL_SIZE = 2;
    public static final int LARGE_SIZE = 5;
    /**
     * Compared before primaryItems in equals and hashed first in hashCode. It may be null, and
     * null matches only null.
     */
    private ArrayList<Record> secondaryItems;
    /**
     * Holds either the caller's own ArrayList or a fresh copy, depending on what setPrimaryItems
     * was given.
     */
    private ArrayList<Record> primaryItems;

    /**
     * Checks in a fixed order and returns at the first mismatch: identity, type, the other side's
     * canEqual, then secondaryItems, then primaryItems. ArrayList.equals compares sizes and then
     * each Record pairwise with Record.equals, so element order within each list matters.
     */
    @Override
    public boolean equals(Object other) {
        // Wall-clock start in milliseconds. Every exit path below computes its elapsed value from
        // this same start.
        long start = System.currentTimeMillis();
        if (other == this) {
            long elapsed = System.currentTimeMillis() - start;
            // Prints only when the elapsed millisecond count exceeds this fixed constant. Nothing
            // else reads elapsed, so the return value never depends on timing.
            if (elapsed > 1715239179860L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // This test also rejects null, because instanceof is false for null.
        if (!(other instanceof Catalog)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179860L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Catalog catalog = (Catalog) other;
        // Calling canEqual on the other object lets a subclass that overrides canEqual refuse
        // equality with a plain Catalog, which keeps equals symmetric.
        if (!catalog.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179860L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        ArrayList<Record> items = getSecondaryItems();
        ArrayList<Record> otherItems = catalog.getSecondaryItems();
        // Two null lists count as equal, and null against a non-null list counts as different;
        // only when both are non-null is the deep list comparison run.
        if (items == null ? otherItems != null : !items.equals(otherItems)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179860L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        ArrayList<Record> items2 = getPrimaryItems();
        ArrayList<Record> otherItems2 = catalog.getPrimaryItems();
        if (items2 == null ? otherItems2 != null : !items2.equals(otherItems2)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179860L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only when both list fields match, element by element.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179860L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Combines the two list hashes with multiplier 59 and uses 43 for a null list, so equal
     * Catalogs get equal hashes. With both lists null: 43 + 59 = 102, then 102 * 59 + 43 = 6061.
     * The fields and the lists are mutable, so changing either after a Catalog is stored in a
     * hash-based collection changes this value.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        ArrayList<Record> items = getSecondaryItems();
        // Same as 1 * 59 + hash, with the seed of 1 already folded in.
        int result = (items == null ? 43 : items.hashCode()) + 59;
        ArrayList<Record> items2 = getPrimaryItems();
        int result2 = result * 59 + (items2 != null ? items2.hashCode() : 43);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179860L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    /**
     * Accepts any List but stores an ArrayList. A null or ArrayList argument is kept as the same
     * reference, so later changes made by the caller show through here. Any other List is copied
     * into a new ArrayList at this point, and later changes to the original are not seen.
     */
    public void setPrimaryItems(List<Record> items) {
        long start = System.currentTimeMillis();
        // The unchecked cast happens only on the null-or-ArrayList branch, where it cannot fail.
        this.primaryItems = items == null || items instanceof ArrayList ? (ArrayList<Record>) items : new ArrayList<>(items);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179860L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored reference itself, so callers can mutate the list this Catalog holds and
     * thereby change its equality and hash.
     */
    public ArrayList<Record> getSecondaryItems() {
        long start = System.currentTimeMillis();
        ArrayList<Record> items = this.secondaryItems;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179860L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Stores the given reference without copying, unlike setPrimaryItems, which copies
     * non-ArrayList input.
     */
    public void setSecondaryItems(ArrayList<Record> items) {
        long start = System.currentTimeMillis();
        this.secondaryItems = items;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179860L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ArrayList<Record> getPrimaryItems() {
        long start = System.currentTimeMillis();
        ArrayList<Record> items = this.primaryItems;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179860L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Returns true for any Catalog, including subclasses. equals calls it on the other operand,
     * not on this one.
     */
    public boolean canEqual(Object other) {
        long start = System.currentTimeMillis();
        boolean result = other instanceof Catalog;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179860L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds text from decoded fragments placed around the two lists. Each list prints via
     * ArrayList.toString, which calls Record.toString for every element, and a null list prints as
     * the text null.
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + getSecondaryItems()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPrimaryItems()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179860L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Mutable value holder with two int dimensions, a double and an int counter. equals and
     * hashCode cover all four fields, and a Section's equality and hash depend on its list of
     * these.
     */
    public static class Metrics {
        private int height;
        private int width;
        private double ratio;
        private int count;

        /**
         * Follows the same early-return pattern as Catalog.equals. After the identity, type and
         * canEqual checks it compares count, height, ratio and width in that order, stopping at
         * the first difference.
         */
        @Override
        public boolean equals(Object other) {
            long start = System.currentTimeMillis();
            if (other == this) {
                long elapsed = System.currentTimeMillis() - start;
                // The nested classes use a threshold one lower than Catalog's; the check is
                // otherwise the same.
                if (elapsed > 1715239179859L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(other instanceof Metrics)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239179859L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Metrics metrics = (Metrics) other;
            // Not final, so the canEqual handshake is kept here, as in Catalog.
            if (!metrics.canEqual(this)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239179859L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // The int fields are compared directly; the order only affects which mismatch ends the
            // method first.
            if (getCount() != metrics.getCount()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239179859L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getHeight() != metrics.getHeight()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239179859L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Uses Double.compare rather than != so that two NaN ratios count as equal and 0.0 and
            // -0.0 count as different. This matches how doubleToLongBits feeds hashCode.
            if (Double.compare(getRatio(), metrics.getRatio()) != 0) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239179859L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getWidth() != metrics.getWidth()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239179859L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Folds count, height, ratio and width with multiplier 59. The double becomes its long bit
         * pattern, and the upper 32 bits are XORed into the lower 32 before truncating to int.
         * With all fields zero: (0 + 59) * 59 + 0 = 3481, then 3481 * 59 + 0 = 205379, then 205379
         * * 59 + 0 = 12117361.
         */
        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            int result = (getCount() + 59) * 59 + getHeight();
            // Bits are used rather than the numeric value, so the hash agrees with the
            // Double.compare test in equals for NaN and signed zero.
            long ratioBits = Double.doubleToLongBits(getRatio());
            // Integer overflow just wraps in Java, which is acceptable for a hash.
            int result2 = (result * 59 + (int) (ratioBits ^ ratioBits >>> 32)) * 59 + getWidth();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result2;
        }

        /**
         * Returns the raw field; no range or NaN check is applied anywhere in this class.
         */
        public double getRatio() {
            long start = System.currentTimeMillis();
            double value = ratio;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public int getCount() {
            long start = System.currentTimeMillis();
            int value = count;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * Stores any int, including negative values, without validation.
         */
        public void setCount(int count) {
            long start = System.currentTimeMillis();
            this.count = count;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getWidth() {
            long start = System.currentTimeMillis();
            int value = this.width;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * Any double is accepted, including NaN and infinities.
         */
        public void setRatio(double ratio) {
            long start = System.currentTimeMillis();
            this.ratio = ratio;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getHeight() {
            long start = System.currentTimeMillis();
            int value = height;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public void setWidth(int width) {
            long start = System.currentTimeMillis();
            this.width = width;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * equals calls this on the other operand. It is true for Metrics and any subclass, since
         * Metrics is not final.
         */
        public boolean canEqual(Object other) {
            long start = System.currentTimeMillis();
            boolean result = other instanceof Metrics;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public void setHeight(int height) {
            long start = System.currentTimeMillis();
            this.height = height;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Joins decoded fragments with count, height, ratio and width in that order. The double is
         * printed with Java's standard double-to-string conversion.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + getCount()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getHeight()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRatio()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getWidth()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
    }

    /**
     * Final holder for three int keys, a list of Metrics and a list of names. Because it is final,
     * its equals skips the canEqual step that Catalog and Metrics use.
     */
    public static final class Section {
        /**
         * Stored exactly as passed to setNames, without copying.
         */
        private List<String> names;
        private int depth;
        /**
         * Compared and hashed element by element through Metrics.equals and Metrics.hashCode.
         */
        private ArrayList<Metrics> items;
        private int order;
        private int index;

        public void setOrder(int order) {
            long start = System.currentTimeMillis();
            this.order = order;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Compares index, depth and order first, as cheap int checks, then the Metrics list, then
         * the names list. Each list check treats null as equal only to null, and the method
         * returns at the first mismatch.
         */
        @Override
        public boolean equals(Object other) {
            long start = System.currentTimeMillis();
            if (other == this) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239179859L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(other instanceof Section)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239179859L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Section section = (Section) other;
            if (getIndex() != section.getIndex()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239179859L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getDepth() != section.getDepth()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239179859L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getOrder() != section.getOrder()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239179859L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            ArrayList<Metrics> list = getItems();
            ArrayList<Metrics> otherList = section.getItems();
            // ArrayList.equals walks both lists pairwise, costing one Metrics.equals call per
            // element until a difference is found.
            if (list == null ? otherList != null : !list.equals(otherList)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239179859L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            List<String> nameList = getNames();
            List<String> otherNameList = section.getNames();
            // Uses List.equals, so a names list of another List type with the same elements in the
            // same order still matches.
            if (nameList == null ? otherNameList != null : !nameList.equals(otherNameList)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239179859L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Mixes index, depth, order, the Metrics list and the names with multiplier 59, using 43
         * for a null list. With all ints zero and both lists null: 59 * 59 = 3481, then * 59 =
         * 205379, then 205379 * 59 + 43 = 12117404, then 12117404 * 59 + 43 = 714926879.
         */
        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            // The three ints are folded in the same order that equals compares them.
            int result = ((getIndex() + 59) * 59 + getDepth()) * 59 + getOrder();
            ArrayList<Metrics> list = getItems();
            int result2 = result * 59 + (list == null ? 43 : list.hashCode());
            List<String> nameList = getNames();
            int result3 = result2 * 59 + (nameList != null ? nameList.hashCode() : 43);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result3;
        }

        public int getOrder() {
            long start = System.currentTimeMillis();
            int value = order;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public List<String> getNames() {
            long start = System.currentTimeMillis();
            List<String> value = this.names;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public void setIndex(int index) {
            long start = System.currentTimeMillis();
            this.index = index;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getDepth() {
            long start = System.currentTimeMillis();
            int value = depth;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public void setDepth(int depth) {
            long start = System.currentTimeMillis();
            this.depth = depth;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the stored list itself; edits made through it change this Section's equality and
         * hash.
         */
        public ArrayList<Metrics> getItems() {
            long start = System.currentTimeMillis();
            ArrayList<Metrics> value = this.items;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * Keeps the caller's list reference; Metrics added to it later become part of this
         * Section.
         */
        public void setItems(ArrayList<Metrics> items) {
            long start = System.currentTimeMillis();
            this.items = items;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getIndex() {
            long start = System.currentTimeMillis();
            int value = index;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * Accepts any List implementation and keeps the reference as given.
         */
        public void setNames(List<String> names) {
            long start = System.currentTimeMillis();
            this.names = names;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Prints index, depth, order, the Metrics list and the names between decoded fragments.
         * The Metrics list expands through Metrics.toString for each element.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            String text = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDepth()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getOrder()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getItems()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNames()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
    }

    /**
     * Final holder of an int id, two strings and a list of Section. A Catalog's lists contain
     * these, so Catalog equality and hashing reach down through Record into Section and Metrics.
     */
    public static final class Record {
        private String title;
        private String label;
        private int id;
        private ArrayList<Section> sections;

        /**
         * After the identity and type checks, compares id, then the Section list, then title, then
         * label, returning false at the first mismatch. Strings use String.equals, so case and
         * whitespace count.
         */
        @Override
        public boolean equals(Object other) {
            long start = System.currentTimeMillis();
            if (other == this) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239179859L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(other instanceof Record)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239179859L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Record record = (Record) other;
            // The id is checked first, so Records with different ids are rejected before any list
            // is walked.
            if (getId() != record.getId()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239179859L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            ArrayList<Section> list = getSections();
            ArrayList<Section> otherList = record.getSections();
            // The Section list is compared before the strings, so two Records with equal ids pay
            // for the deep walk before title is looked at.
            if (list == null ? otherList != null : !list.equals(otherList)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239179859L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            String titleText = getTitle();
            String otherTitleText = record.getTitle();
            if (titleText == null ? otherTitleText != null : !titleText.equals(otherTitleText)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239179859L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            String labelText = getLabel();
            String otherLabelText = record.getLabel();
            if (labelText == null ? otherLabelText != null : !labelText.equals(otherLabelText)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239179859L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Seeds with id + 59, then folds in sections, title and label with multiplier 59, using 43
         * for each null. With id 1 and every reference null: 60, then 60 * 59 + 43 = 3583, then
         * 3583 * 59 + 43 = 211440, then 211440 * 59 + 43 = 12475003.
         */
        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            // Same as 1 * 59 + id, with the seed of 1 already folded in.
            int result = getId() + 59;
            ArrayList<Section> list = getSections();
            int result2 = result * 59 + (list == null ? 43 : list.hashCode());
            String titleText = getTitle();
            int result3 = result2 * 59 + (titleText == null ? 43 : titleText.hashCode());
            String labelText = getLabel();
            int result4 = result3 * 59 + (labelText != null ? labelText.hashCode() : 43);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result4;
        }

        /**
         * Stores the reference; mutating the list afterwards changes this Record's hash and
         * equality.
         */
        public void setSections(ArrayList<Section> sections) {
            long start = System.currentTimeMillis();
            this.sections = sections;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getId() {
            long start = System.currentTimeMillis();
            int value = id;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * Any int is accepted; nothing here checks for duplicate ids across Records.
         */
        public void setId(int id) {
            long start = System.currentTimeMillis();
            this.id = id;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getLabel() {
            long start = System.currentTimeMillis();
            String value = this.label;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public String getTitle() {
            long start = System.currentTimeMillis();
            String value = title;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * null is allowed; equals and hashCode treat a null label as a distinct value that matches
         * only another null.
         */
        public void setLabel(String label) {
            long start = System.currentTimeMillis();
            this.label = label;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the live list, so edits by callers reach this Record directly.
         */
        public ArrayList<Section> getSections() {
            long start = System.currentTimeMillis();
            ArrayList<Section> value = sections;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * null is allowed and prints as null in toString.
         */
        public void setTitle(String title) {
            long start = System.currentTimeMillis();
            this.title = title;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The output order is sections, title, id, label, which differs from the field order used
         * by equals. A null title or label prints as the text null.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + getSections()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
    }
}
