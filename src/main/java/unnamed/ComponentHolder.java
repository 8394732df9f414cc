package unnamed;

/**
 * What the business module may hand the host shell to hold for it (the main service returns
 * none).
 */
public interface ComponentHolder {
}
