/*
 * Fallback for picture loading: when the image loader fails on the picture's URI, it loads the
 * picture's local file into the same image view instead.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.models.SUBasePicture;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class LocalPictureLoadingListener extends SimpleImageLoadingListener {

    final SUBasePicture picture;

    final ImageView imageView;

    LocalPictureLoadingListener(SUBasePicture picture, ImageView imageView) {
        this.picture = picture;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);

        String localPath = picture.getLocalFilePath();
        if (!localPath.startsWith("file://")) {
            localPath = "file://" + localPath;
        }

        SupTrotters.imageLoader.displayImage(localPath, imageView);
    }
}
