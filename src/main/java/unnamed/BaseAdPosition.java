/*
 * Serves as the base for ad positions built on AbstractAdPositionLoader. The constructor passes
 * the client config to the superclass, gives loadManager the position tag, and creates an
 * AdListManager as the requester, seeded with hasCacheAvailable(). setPositionConfig stores the
 * position config locally and also forwards it to that requester. isExpired is true whenever the
 * stored config is null or empty. setExpireTime forwards to the reporter looked up for the
 * inherited request.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class BaseAdPosition extends AbstractAdPositionLoader {

  public PositionConfigBean positionConfig;
  /**
   * Computed once, from the inherited tag as it stands when field initializers run, which is after
   * the super constructor returns, so later changes to tag do not reach getLogTag.
   */
  public final String sourceTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
  /**
   * Keeps the same ClientConfig that was passed to super.
   */
  public ClientConfig context2;

  public BaseAdPosition(ClientConfig context, PositionConfigBean positionConfigBean) {
    super(context, positionConfigBean);
    // positionTag is assigned before setSlotName, so loadManager receives this value.
    positionTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    context2 = context;
    loadManager.setSlotName(positionTag);
    // hasCacheAvailable() runs during construction, so a subclass override executes before that
    // subclass's own fields are initialized.
    adRequestor = new AdListManager(this, positionConfigBean, context, hasCacheAvailable());
  }

  @Override
  public void onTimeout() {
    long startTime = System.currentTimeMillis();
    super.onTimeout();
    long elapsed;
    if ((elapsed = System.currentTimeMillis() - startTime) > 1715239179977L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  @Override
  public String getLogTag() {
    long startTime = System.currentTimeMillis();
    String tag = sourceTag;
    long elapsed;
    if ((elapsed = System.currentTimeMillis() - startTime) > 1715239179977L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return tag;
  }

  public void setExpireTime(long expireTime) {
    long startTime = System.currentTimeMillis();
    // The reporter is looked up from request on every call, so the expire time goes to whichever
    // request is current at that moment.
    AdLoadManager2.getReporter(request).setExpireTime(expireTime);
    long elapsed;
    if ((elapsed = System.currentTimeMillis() - startTime) > 1715239179977L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  public void setPositionConfig(PositionConfigBean config) {
    long startTime = System.currentTimeMillis();
    positionConfig = config;
    // Forwarding keeps adRequestor on the same config, and passing null here also makes isExpired
    // return true.
    adRequestor.setPositionConfig(config);
    long elapsed;
    if ((elapsed = System.currentTimeMillis() - startTime) > 1715239179977L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  @Override
  public boolean isExpired() {
    long startTime = System.currentTimeMillis();
    PositionConfigBean config = positionConfig;
    // A position with no config yet, or with an empty one, counts as expired.
    boolean expired = config == null || config.isEmpty();
    long elapsed;
    if ((elapsed = System.currentTimeMillis() - startTime) > 1715239179977L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return expired;
  }

}
