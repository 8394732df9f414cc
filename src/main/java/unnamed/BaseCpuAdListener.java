package unnamed;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.List;

/**
 * Gives default bodies for every Baidu native CPU ad callback, so a subclass can override only the
 * events it handles. The error and load callbacks do nothing beyond timing themselves. The dislike
 * and video-download callbacks also write one line through LogUtils. Every method prints its own
 * duration, and only when that duration exceeds a fixed threshold.
 */
public abstract class BaseCpuAdListener implements NativeCPUManager.CPUAdListener {

    /**
     * Both the message and the code are ignored, so a load failure goes unseen unless a subclass
     * overrides this.
     */
    @Override
    public void onAdError(String message, int code) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1715239185372L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> ads) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1715239185372L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

    @Override
    public void onDisLikeAdClick(int reason, String message) {
        long start = System.currentTimeMillis();
        // Only the message is appended to the log text; the reason code is not recorded.
        LogUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1715239185372L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

    @Override
    public void onVideoDownloadSuccess() {
        long start = System.currentTimeMillis();
        // With no arguments to report, both the tag and the text come entirely from decoded
        // constants; the failure callback below does the same.
        LogUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1715239185372L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

    @Override
    public void onVideoDownloadFailed() {
        long start = System.currentTimeMillis();
        LogUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1715239185372L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

}
