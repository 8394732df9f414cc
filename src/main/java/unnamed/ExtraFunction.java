package unnamed;

/** An extra function a host hands to a Xiaoman fragment. */
public interface ExtraFunction {
}
