/*
 * Shows the first image URL of a native ad in the given ImageView through Universal Image Loader,
 * using the display options from AdImageHelper.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.widget.ImageView;

import java.util.List;

/**
 * 图片
 */
public class ImageCallback extends AspectRatioHolder {
    /**
     * 显示图片的控件。
     */
    private ImageView imageView;

    /**
     * 构造函数。
     *
     * @param imageView 显示图片的控件
     */
    public ImageCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void bindItem(NativeAdPresenter<?> object) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null ImageView makes binding a no-op, and a null or empty URL list leaves the view
        // unchanged. Only index 0 is displayed; any other URLs are ignored.
        if (imageView != null) {
            List<String> localList = object.getImageUrls();
            if (localList != null && !localList.isEmpty()) {
                ImageLoader.getInstance().displayImage(localList.get(0), imageView, AdImageHelper.getConfig());
            }
        }
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715239180126L)
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
