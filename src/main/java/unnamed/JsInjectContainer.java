package unnamed;

/**
 * The view that hosts a bridged web view; JS-bridge plugins report page requests back to it.
 */
public interface JsInjectContainer {
}
