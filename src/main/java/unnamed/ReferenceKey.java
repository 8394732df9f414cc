/*
 * Key identified either by an ad reference or by a label's text, built through ofLabel or ofRef,
 * each of which sets only one of the two fields. equals and hashCode agree on that choice: two ref
 * keys compare by their refs, two label keys match when their texts are equal, and hashCode uses
 * the ref's hash, else the label text's hash, else 0.
 */
package unnamed;

import java.util.Objects;

public class ReferenceKey {
    public String tag;
    public Label label;
    public AdInfo2 ref;

    private ReferenceKey() {
    }

    public static ReferenceKey ofLabel(Label l) {
        ReferenceKey key = new ReferenceKey();
        key.label = l;
        return key;
    }

    public static ReferenceKey ofRef(AdInfo2 r) {
        ReferenceKey key = new ReferenceKey();
        key.ref = r;
        return key;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ReferenceKey)) return false;
        ReferenceKey key = (ReferenceKey) obj;

        if (hasRef() && key.hasRef()) {
            return Objects.equals(ref, key.ref);
        }

        // Two label keys with equal text are equal even when the Label objects differ; unequal
        // text falls through to the field comparison below.
        if (hasLabel() && key.hasLabel()) {
            if (Objects.equals(label.text, key.label.text)) {
                return true;
            }
        }

        if (obj == null || getClass() != obj.getClass()) return false;
        // Label defines no equals, so labels here compare by identity.
        return Objects.equals(label, key.label) && Objects.equals(ref, key.ref);
    }

    @Override
    public int hashCode() {
        return hasRef() ? Objects.hashCode(ref) : hasLabel() ? Objects.hashCode(label.text) : 0;
    }

    public boolean hasLabel() {
        return label != null;
    }

    public boolean hasRef() {
        return ref != null;
    }

    @Override
    public String toString() {
        if (hasRef()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + ref.getKey() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ref.getValue() +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (hasLabel()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + label.text + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{}) + ref + '}';
        }
    }

    public static class Label {
        public String text;
    }
}
