package unnamed;

import android.view.View;
import android.widget.ImageView;

import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.models.SUBasePicture;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Loading utility for thumbnails
 */
final class ThumbnailLoader extends SimpleImageLoadingListener {
    final SUBasePicture picture;
    final ImageView imageView;

    ThumbnailLoader(SUBasePicture picture, ImageView imageView) {
        this.picture = picture;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        String url = picture.getLocalFilePathThumb();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "file://" + url;
        }
        SupTrotters.imageLoader.displayImage(url, imageView, new ThumbnailLoadListener(this));
    }
}
