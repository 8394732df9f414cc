package unnamed;

/** Listener a host sets on the JuXiangWan scene module. */
public interface SceneListener {
}
