package unnamed;

/** Marks {@link ActionConfig}'s constructors that are meant for its builder alone. */
public final class ActionConfigTag {
    private ActionConfigTag() {
    }
}
