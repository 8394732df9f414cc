package unnamed;

/** Answers whether a switch is on (the remote-config listeners: ConfigListener, ToggleListener). */
public interface ToggleCallback {

    void onToggle(boolean enabled);
}
