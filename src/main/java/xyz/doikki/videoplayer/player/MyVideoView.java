package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The app's video view on DKVideoPlayer: a BaseVideoView that keeps the source address it was handed
 * (before any cache address) and tells a listener when the first frame is rendered.
 */
public class MyVideoView<P extends AbstractPlayer> extends BaseVideoView<P> {

    public interface OnInfoListener {
        void onInfoRenderingStart();
    }

    private OnInfoListener onInfoListener;
    private String originUrl;

    public MyVideoView(@NonNull Context context) {
        super(context);
    }

    public MyVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    public void setOriginUrl(String url) {
        this.originUrl = url;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        if (onInfoListener != null && what == AbstractPlayer.MEDIA_INFO_RENDERING_START) {
            onInfoListener.onInfoRenderingStart();
        }
    }
}
