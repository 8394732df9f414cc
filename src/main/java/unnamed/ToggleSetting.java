package unnamed;

/** A stored on/off setting ({@link SettingsToggle}). */
public interface ToggleSetting {

    boolean isEnabled();

    /** @return whether the new value was stored */
    boolean setEnabled(boolean enabled);
}
