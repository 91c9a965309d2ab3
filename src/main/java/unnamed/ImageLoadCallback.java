/*
 * Image-load listener that lets the base listener handle completion, then passes the URI, view and
 * bitmap to the fragment's onImageLoaded hook. This closes the chain that ImageLoadRunnable
 * starts.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadCallback extends SimpleImageLoadingListener
{
	final ImageLoadRunnable	runnable;

	ImageLoadCallback(final ImageLoadRunnable loadRunnable)
	{
		super();
		this.runnable = loadRunnable;
	}

	@Override
	public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage)
	{
		super.onLoadingComplete(imageUri, view, loadedImage);
		this.runnable.fragment.onImageLoaded(imageUri, view, loadedImage);
	}
}
