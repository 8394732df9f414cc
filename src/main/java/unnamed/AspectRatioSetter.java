package unnamed;

/**
 * The media part of an ad template (ImageContainerLoader, ImageCallback): takes the ad's aspect
 * ratio and shows its image or video when NativeAdRender binds the ad.
 */
public interface AspectRatioSetter {

    void setAspectRatio(float ratio);

    void bindItem(NativeAdPresenter<?> ad);
}
