package unnamed;

import android.view.View;
import android.widget.ImageView;

import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.models.SUBasePicture;

/**
 * Loading utility for thumbnails
 */
final class ThumbnailLoader extends bbm {
    final SUBasePicture picture;
    final ImageView imageView;

    ThumbnailLoader(SUBasePicture picture, ImageView imageView) {
        this.picture = picture;
        this.imageView = imageView;
    }

    @Override
    public void a(String s, View view, bae failReason) {
        super.a(s, view, failReason);
        String url = picture.getLocalFilePathThumb();
        if (!url.startsWith("http://")) {
            url = "file://" + url;
        }
        SupTrotters.imageLoader.a(url, imageView, new ThumbnailLoadListener(this));
    }
}
