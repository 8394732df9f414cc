package unnamed;

/** The SDK's entry under its other name: every member is {@link AppContext}'s. */
public final class SdkEntry extends AppContext {

    private SdkEntry() {
    }
}
