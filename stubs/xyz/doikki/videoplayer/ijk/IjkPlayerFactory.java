/*
 * Stand-in for DKVideoPlayer's IJK player module (xyz.doikki.videoplayer.ijk), which no registry serves and
 * whose native player could not load here: the factory hands playback on to DKVideoPlayer's own
 * AndroidMediaPlayer (the platform MediaPlayer).
 */
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
