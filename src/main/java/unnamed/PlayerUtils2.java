/*
 * Static helpers around the doikki video player classes. They turn screen and player state codes
 * into formatted labels, read private fields by reflection, resolve a Uri to a string and detach a
 * view from a FrameLayout parent. The reflection readers catch any exception, print its stack
 * trace and return null, so null means either a failed lookup or a field that holds null.
 * getVideoViewFromController reads the controller's video view field and, when that holds a
 * MyVideoView, passes it on to getVideoViewField. The private constructor stops instantiation.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public final class PlayerUtils2 {

    private PlayerUtils2() {
    }


    /**
     * 获取屏幕的状态
     */
    public static String getScreenStateString(int screenState) {
        String screenStateString;
        // Codes 11 and 12 each get their own label, and every other value shares the default
        // label. The chosen label is then inserted into a pattern produced by
        // StringDecoder.decode.
        switch (screenState) {
            case 11:
                screenStateString = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 12:
                screenStateString = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                screenStateString = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;

        }
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), screenStateString);
    }

    /**
     * 获取当前播放器的状态
     */
    public static String getPlayerStateString(int playerState) {
        String playerStateString;
        // Only -1, 1, 2, 3, 4, 6 and 7 have their own labels. Any other code, including 0 and 5,
        // falls to the default label before being formatted into the pattern.
        switch (playerState) {
            case -1:
                playerStateString = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                playerStateString = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                playerStateString = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                playerStateString = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                playerStateString = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                playerStateString = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 7:
                playerStateString = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                playerStateString = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;

        }
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), playerStateString);
    }

    /**
     * 通过反射读取MyVideoView中的私有字段
     */
    public static Object getVideoViewField(MyVideoView videoView) {
        Object value = null;
        try {
            // getDeclaredField searches only the argument's runtime class, not its superclasses. A
            // missing field throws inside the try and ends as a null result.
            Field field = videoView.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // setAccessible(true) lets a private field be read; without it, field.get throws
            // IllegalAccessException.
            field.setAccessible(true);
            value = field.get(videoView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 通过反射读取VideoViewConfig中的私有字段
     */
    public static Object getVideoViewConfigField() {
        Object value = null;
        // If getConfig returns null, config.getClass throws inside the try, so the method still
        // returns null instead of propagating the exception.
        VideoViewConfig config = VideoViewManager.getConfig();
        try {
            Field field = config.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            value = field.get(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 通过反射取出控制器持有的MyVideoView，并读取其私有字段
     */
    public static Object getVideoViewFromController(ControlWrapper controlWrapper) {
        Object object = null;
        try {
            Class<?> aClass = controlWrapper.getClass();
            // The field is looked up on the controller's runtime class. Its value is passed on
            // only when it is a MyVideoView, so any other type or null leaves the result null.
            Field videoViewField = aClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            videoViewField.setAccessible(true);
            Object videoViewObject = videoViewField.get(controlWrapper);
            if (videoViewObject instanceof MyVideoView) {
                object = getVideoViewField((MyVideoView) videoViewObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 根据Uri查询对应的字符串，scheme匹配时直接返回Uri本身
     *
     * @param context 上下文
     * @param uri     请求的uri
     * @return 查询到的字符串，查询不到时为null
     */
    public static String queryStringFromUri(Context context, Uri uri) {
        // A null uri returns null before any scheme check or query.
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        // Calling equals on the decoded string means a null scheme does not throw. When the scheme
        // matches, the uri's own text is returned and no query runs.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(scheme)) {
            data = uri.toString();
        } else {
            String[] projection = {};
            // A null cursor skips the read and leaves data null.
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (null != cursor) {
                // Only the first row is read, so an empty result leaves data null. The column is
                // found by name, and getColumnIndex returns -1 when the cursor lacks it.
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }


    public static void removeFromParent(View view) {
        // Null views are ignored. A view with no parent, or whose parent is not a FrameLayout, is
        // left where it is.
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent instanceof FrameLayout) {
            FrameLayout composeLayout = (FrameLayout) parent;
            composeLayout.removeView(view);
        }
    }


}
