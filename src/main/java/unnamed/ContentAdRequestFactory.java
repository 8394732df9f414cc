/*
 * Turns a LoadConfig, a ContentConfig and a channel id into request objects for the Baidu content
 * ad SDK. buildRequest and buildWebRequest both read the device id, dark mode flag, city hint and
 * sub channel label from the provider, while the remaining getters expose provider values under
 * other names. The channel id is parsed again on each call to pick channel-specific options.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 资讯广告请求信息
 */
public final class ContentAdRequestFactory {

    private final LoadConfig provider;

    private final ContentConfig contentConfig;

    private final String channelId;

    public ContentAdRequestFactory(
            @NonNull LoadConfig provider,
            @NonNull ContentConfig contentConfig,
            @NonNull String channelId) {
        this.provider = provider;
        this.contentConfig = contentConfig;
        this.channelId = channelId;
    }

    /**
     * 是否可以使用夜间模式
     */
    public boolean isDarkMode() {
        // Dark mode follows the provider's isRetry flag, the same value both builders pass to
        // setLpDarkMode.
        return provider.isRetry();
    }

    public CPUAdRequest buildRequest() {
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setCustomUserId(DeviceIdUtils.getDeviceId());
        builder.setLpFontSize(getFontSize());

        builder.setLpDarkMode(provider.isRetry());
        // For example channel "1080" adds the provider hint as the local city, while "1090" or any
        // id that fails to parse sets list scene 19; other numbers add neither.
        switch (getChannelType()) {
            case 1080:
                builder.setCityIfLocalChannel(provider.getHint());
                break;
            case 1090:
                builder.setListScene(19);
                break;
            default:
        }
        // An empty or null label leaves the sub channel unset instead of sending an empty id.
        if (!TextUtils.isEmpty(provider.getLabel())) {
            builder.setSubChannelId(provider.getLabel());
        }

        return builder.build();
    }

    public ContentConfig getContentConfig() {
        return contentConfig;
    }

    public CPUWebAdRequestParam buildWebRequest() {
        String deviceId = DeviceIdUtils.getDeviceId();
        boolean isDarkMode = provider.isRetry();
        String cityDes = provider.getHint();
        // Unlike buildRequest, the web request always uses the regular font and always sets the
        // city hint, whatever the channel.
        CPUWebAdRequestParam.Builder builder = new CPUWebAdRequestParam
                .Builder()
                .setCustomUserId(deviceId)
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setLpDarkMode(isDarkMode)
                .setCityIfLocalChannel(cityDes);
        if (!TextUtils.isEmpty(provider.getLabel())) {
            builder.setSubChannelId(provider.getLabel());
        }
        return builder.build();
    }

    /**
     * 广告加载个数
     */
    public int getAdCount() {
        return provider.getCount();
    }

    /**
     * 字体尺寸
     */
    public CpuLpFontSize getFontSize() {
        CpuLpFontSize fontSize;
        // Sizes other than SMALL and LARGE map to REGULAR.
        switch (provider.getSize()) {
            case SMALL:
                fontSize = CpuLpFontSize.SMALL;
                break;
            case LARGE:
                fontSize = CpuLpFontSize.LARGE;
                break;
            default:
                fontSize = CpuLpFontSize.REGULAR;
        }
        return fontSize;
    }

    /**
     * cpu 视图控制配置
     */
    public AdEventListener2 getSettings() {
        return provider.getHandler();
    }


    public String getSourceId() {
        return contentConfig.sourceId;
    }

    public int getChannelType() {
        int channelType;
        try {
            // Integer.parseInt throws NumberFormatException for text such as "news" and for null,
            // so those fall back to 1090.
            channelType = Integer.parseInt(channelId);
        } catch (Exception e) {
            channelType = 1090;
        }
        return channelType;
    }

    /**
     * 页数
     */
    public int getPageSize() {
        return provider.getTimeout();
    }

}
