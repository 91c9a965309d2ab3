/*
 * Image-load listener that, when a load fails, lets the base listener run and then passes its
 * ThumbnailLoader's imageView and picture to ActivityFormatter.showFallbackPicture.
 */
package unnamed;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ThumbnailLoadListener extends SimpleImageLoadingListener
{
	final ThumbnailLoader	loader;

	ThumbnailLoadListener(final ThumbnailLoader thumbnailLoader)
	{
		super();
		this.loader = thumbnailLoader;
	}

	@Override
	public void onLoadingFailed(final String imageUri, final View view, final FailReason failReason)
	{
		super.onLoadingFailed(imageUri, view, failReason);
		ActivityFormatter.showFallbackPicture(this.loader.imageView, this.loader.picture);
	}
}
