/*
 * Holds six nullable string fields (title, description, category, author, version, label) with
 * plain accessors, value equality and a matching hash over all six. Every accessor and every
 * method of the Object contract captures System.currentTimeMillis on entry. Before returning, each
 * one prints the elapsed milliseconds followed by a decoded string, but only when the elapsed time
 * exceeds a fixed constant. equals and hashCode read the fields through the getters in the same
 * order (label, description, version, author, title, category), so two objects that equals accepts
 * also produce the same hash code. canEqual lets a subclass refuse equality with a plain instance.
 */
package unnamed;

public class AdMetadata {

    /**
     * None of the six fields is validated and any may be null. Two nulls count as equal in equals,
     * and a null field adds 43 to the hash code.
     */
    private String title;
    private String description;
    private String category;
    private String author;
    private String version;
    private String label;


    public void setTitle(String title) {
        // Each method in this class uses the same timing pattern: it captures the start time
        // first, does its one piece of real work, then checks the elapsed time before it returns.
        long startTime = System.currentTimeMillis();
        this.title = title;
        long elapsed;
        // Assigning inside the condition computes the difference once and reuses that value both
        // for the comparison and in the printed text.
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239180038L) {
            // The message is the elapsed millisecond count concatenated with whatever
            // StringDecoder.decode returns for two empty byte arrays.
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }


    /**
     * Decides equality by identity first, then by type, then by the other object's canEqual, then
     * field by field. It returns false at the first field that differs, so later getters are not
     * called.
     */
    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();
        // The same instance is equal to itself at once, without reading any field.
        if (o == this) {
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1715239180038L) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here instead of throwing.
        if (!(o instanceof AdMetadata)) {
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1715239180038L) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return false;
        }
        AdMetadata other = (AdMetadata) o;
        // The call goes to other.canEqual(this), not this.canEqual(other). A subclass that narrows
        // canEqual to its own type can therefore reject a plain AdMetadata from either side, which
        // keeps equals symmetric.
        if (!other.canEqual(this)) {
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1715239180038L) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return false;
        }
        Object this$label = this.getLabel();
        Object other$label = other.getLabel();
        // This is a null-safe comparison: if both labels are null, the check passes; if only one
        // is null, or String.equals says the values differ, it returns false. For example, a null
        // label against an empty label returns false.
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1715239180038L) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return false;
        }
        Object this$description = this.getDescription();
        Object other$description = other.getDescription();
        // The same null-safe rule is applied to description, and to each field that follows.
        if (this$description == null ? other$description != null
                : !this$description.equals(other$description)) {
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1715239180038L) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return false;
        }
        Object this$version = this.getVersion();
        Object other$version = other.getVersion();
        if (this$version == null ? other$version != null : !this$version.equals(other$version)) {
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1715239180038L) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return false;
        }
        Object this$author = this.getAuthor();
        Object other$author = other.getAuthor();
        if (this$author == null ? other$author != null : !this$author.equals(other$author)) {
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1715239180038L) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return false;
        }
        Object this$title = this.getTitle();
        Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1715239180038L) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return false;
        }
        Object this$category = this.getCategory();
        Object other$category = other.getCategory();
        if (this$category == null ? other$category != null : !this$category.equals(other$category)) {
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1715239180038L) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return false;
        }
        // All six fields matched, so the result is true.
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239180038L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return true;
    }


    /**
     * Returns true for any AdMetadata or subclass instance and false for null or other types. A
     * subclass may override this to narrow the check.
     */
    public boolean canEqual(Object other) {
        long startTime = System.currentTimeMillis();
        boolean result = other instanceof AdMetadata;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239180038L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }


    /**
     * Starts at 1 and, for each field in the order equals uses, multiplies by 59 and adds the
     * field's hash, or 43 when the field is null. With only label and description null, the first
     * two steps give 1*59+43 = 102, then 102*59+43 = 6061. Java int arithmetic wraps on overflow
     * and does not throw.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        int result = 1;
        Object $label = this.getLabel();
        // The fixed 43 for null means a null field still shifts the result, so objects with nulls
        // in different positions usually hash differently.
        result = result * 59 + ($label == null ? 43 : $label.hashCode());
        Object $description = this.getDescription();
        result = result * 59 + ($description == null ? 43 : $description.hashCode());
        Object $version = this.getVersion();
        result = result * 59 + ($version == null ? 43 : $version.hashCode());
        Object $author = this.getAuthor();
        result = result * 59 + ($author == null ? 43 : $author.hashCode());
        Object $title = this.getTitle();
        result = result * 59 + ($title == null ? 43 : $title.hashCode());
        Object $category = this.getCategory();
        result = result * 59 + ($category == null ? 43 : $category.hashCode());
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239180038L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }


    /**
     * Stores the value as given; null is accepted.
     */
    public void setDescription(String description) {
        long startTime = System.currentTimeMillis();
        this.description = description;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239180038L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }


    /**
     * The field is copied into a local before the timing check, so the value returned is the one
     * read at the start of the call.
     */
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String description = this.description;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239180038L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return description;
    }


    /**
     * This getter is read by equals, hashCode and toString, so any change to it affects all three.
     */
    public String getAuthor() {
        long startTime = System.currentTimeMillis();
        String author = this.author;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239180038L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return author;
    }


    /**
     * label is the first field that equals, hashCode and toString consult.
     */
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String label = this.label;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239180038L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return label;
    }


    /**
     * Stores the value as given; null is accepted.
     */
    public void setVersion(String version) {
        long startTime = System.currentTimeMillis();
        this.version = version;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239180038L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }


    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = this.title;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239180038L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return title;
    }


    /**
     * Stores the value as given; null is accepted.
     */
    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239180038L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }


    /**
     * Stores the value as given; null is accepted.
     */
    public void setCategory(String category) {
        long startTime = System.currentTimeMillis();
        this.category = category;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239180038L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }


    public String getCategory() {
        long startTime = System.currentTimeMillis();
        String category = this.category;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239180038L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return category;
    }


    /**
     * Stores the value as given; null is accepted.
     */
    public void setAuthor(String author) {
        long startTime = System.currentTimeMillis();
        this.author = author;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239180038L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }


    public String getVersion() {
        long startTime = System.currentTimeMillis();
        String version = this.version;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239180038L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return version;
    }


    /**
     * Builds the text by alternating decoded strings with the six field values, in the same order
     * equals uses. String concatenation renders a null field as the word null rather than
     * throwing.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String it = StringDecoder.decode(new byte[]{},
                new byte[]{}) + this.getLabel() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + this.getDescription() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + this.getVersion() +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + this.getAuthor() + StringDecoder.decode(new byte[]{},
                new byte[]{}) +
                this.getTitle() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + this.getCategory() +
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1715239180038L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return it;
    }

}
