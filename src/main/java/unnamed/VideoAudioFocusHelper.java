/*
 * Pauses and resumes a video view as Android audio focus changes. requestFocus asks for full focus
 * on the music stream with this object as the listener, and abandonFocus gives focus back.
 * onAudioFocusChange records each new focus value and posts the handling to the main thread. On
 * loss, handleFocusChange pauses a playing video; on gain, it restarts the video if this helper
 * paused it or an earlier request was denied. The view is held weakly, and once it is collected,
 * focus changes are ignored.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.syvetor.drama.play.inner.BaseVideoView;

import java.lang.ref.WeakReference;

public class VideoAudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    private AudioManager audioManager;
    private WeakReference<BaseVideoView> videoViewRef;
    /**
     * Set when a focus request is denied, so a later gain starts playback; abandonFocus clears it.
     */
    private boolean resumeOnFocus;
    /**
     * Set only when a focus loss paused a playing video, so a gain does not restart a video paused
     * for other reasons.
     */
    private boolean pausedByFocus;
    /**
     * Last focus value seen. It lets requestFocus skip requests when focus is already held, and
     * lets onAudioFocusChange drop repeated values.
     */
    private int focusState;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public VideoAudioFocusHelper(@NonNull BaseVideoView videoView) {
        resumeOnFocus = false;
        pausedByFocus = false;
        focusState = AudioManager.AUDIOFOCUS_NONE;
        videoViewRef = new WeakReference<>(videoView);
        audioManager = (AudioManager) videoView.getContext()
                .getApplicationContext().getSystemService(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * 执行焦点变化.
     *
     * @param audioFocusHelper {@link VideoAudioFocusHelper}
     * @param audioFocus 焦点
     */
    public static void dispatchFocusChange(VideoAudioFocusHelper audioFocusHelper, int audioFocus) {
        audioFocusHelper.handleFocusChange(audioFocus);
    }

    private void handleFocusChange(int audioFocus) {
        BaseVideoView videoView = videoViewRef.get();
        if (videoView == null) {
            return;
        }

        switch (audioFocus) {
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                // Playback is started at most once per loss or denied request, because both flags
                // are cleared right after start.
                if (this.resumeOnFocus || this.pausedByFocus) {
                    videoView.start();
                    this.resumeOnFocus = false;
                    this.pausedByFocus = false;
                }
                // A muted view keeps its volume; otherwise both channels are set back to full.
                if (!videoView.isMute()) {
                    videoView.setVolume(1.0f, 1.0f);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (videoView.isPlaying()) {
                    this.pausedByFocus = true;
                    videoView.pause();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 请求焦点.
     */
    public void requestFocus() {
        // Already holding full focus, so the request is not repeated.
        if (focusState == AudioManager.AUDIOFOCUS_GAIN) {
            return;
        }
        if (audioManager == null) {
            return;
        }

        int result = audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result) {
            focusState = AudioManager.AUDIOFOCUS_GAIN;
        } else {
            // The denied request is remembered, so the next gain callback starts the video.
            this.resumeOnFocus = true;
        }
    }

    /**
     * 放弃焦点.
     */
    public void abandonFocus() {
        if (audioManager == null) {
            return;
        }
        this.resumeOnFocus = false;
        audioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(final int audioFocus) {
        // Repeated values are dropped. focusState is updated at once, while the handling runs
        // later on the main looper.
        if (focusState == audioFocus) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatchFocusChange(VideoAudioFocusHelper.this, audioFocus);
            }
        });

        focusState = audioFocus;
    }
}
