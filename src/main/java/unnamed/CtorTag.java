package unnamed;

/** Marks {@link LoadConfig}'s constructors that are meant for its builder alone. */
public final class CtorTag {
    private CtorTag() {
    }
}
