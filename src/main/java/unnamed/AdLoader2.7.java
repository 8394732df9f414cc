package unnamed;
import android.content.Context;
import android.os.SystemClock;

public class AdLoader2 {

    @Deprecated
    public static final String logTag3 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final int FLAG_1 = 1;
    private static final int FLAG_4 = 4;
    private static final int FLAG_16 = 16;
    private static final int FLAG_128 = 1 << 7; // 128
    private static final int FLAG_256 = 1 << 8; // 256
    private static final int FLAG_2048 = 1 << 11; // 2048

    private static final int CHUNK_SIZE = 64;
    private static final int BATCH_SIZE = 1 << 5; // 32

    private AdChainNode adMonitor;

    private Context context;

    public String positionId;

    private long loadTime;

    private String positionName;

    private String configKey;

    public static class ConfigLoadListener implements AdCallback {

        private final AdLoader2 owner; // 外部类引用
        private final String positionKey;

        public ConfigLoadListener(AdLoader2 owner, String key) {
            this.owner = owner;
            this.positionKey = key;
        }

        @Override
        public void onAdFailed(int stat, String msg) {
            final long beginTime = System.currentTimeMillis();
            if (owner == null || owner.isLoading()) {
                // 加载器为空或 isLoading() 为真时忽略此次回调
                long timeStr = System.currentTimeMillis() - beginTime;
                if (timeStr > 1715239180042L) {
                    System.out.println(timeStr + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (getAdListener(owner) != null) {
                getAdListener(owner).onAdFailed(stat, msg);
            }

            final PageInfo ad = owner.getOrCreateSlot(positionKey);
            // 获取广告开始加载的时间戳（用于计算耗时）
            final long startTime = ad.getTimestamp();

            if (stat == -2) {
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosKey(owner) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + stat + " " + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {

                LogHelper.error(null, getAdPosKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + stat + " " + msg);
            }

            // 计算从开始加载到失败回调的耗时（毫秒）
            final long elapsed = SystemClock.uptimeMillis() - startTime;
            LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosKey(owner) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed);

            AdPositionConfig report3Adapter = new AdPositionConfig();
            report3Adapter.setSortIndex(owner.hashCode());
            report3Adapter.setPlacementId(positionKey);
            report3Adapter.setAdPosKey(getAdPosKey(owner));
            report3Adapter.setStartTime(startTime);
            if (owner.isBidding()) {
                report3Adapter.setStartedAt(getStartTime(owner));
            } else {
                report3Adapter.setStartedAt(SystemClock.uptimeMillis());
            }
            if (owner.hasMask4()) {
                report3Adapter.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBidding()) {
                report3Adapter.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag1024()) {
                report3Adapter.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isShowing()) {
                report3Adapter.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasMask512()) {
                report3Adapter.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasMask2048()) {
                report3Adapter.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                report3Adapter.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            report3Adapter.setPriority3(stat);
            report3Adapter.setTitle(msg);
            report3Adapter.setStateBinary(owner.getStateBinary());
            if (getViewState(owner) != null) {
                report3Adapter.setPayload(getViewState(owner).getJsonData());
            }
            // 上报广告失败信息
            EventReporter3.report(report3Adapter);
            // 记录事件
            EventReporter5.getInstance(getAppContext(owner)).trackEvent(3,
                    getAdPosKey(owner), "", "", msg);
            // 通知外部广告加载失败，并携带错误信息
            ThreadHelper.postToMainThread(() -> owner.notifyFail(msg));

            final long timeStr = System.currentTimeMillis() - beginTime;
            if (timeStr > 1715239180042L) {
                System.out.println(timeStr + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
