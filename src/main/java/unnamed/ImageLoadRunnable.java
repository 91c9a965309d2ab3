/*
 * Runs on the UI thread after an image is chosen. It stores the thumbnail or original path in the
 * fragment, asks the fragment for the target view and loads the image into it, with
 * ImageLoadCallback reporting completion.
 */
package unnamed;

import android.widget.ImageView;

import be.cyvarix.suptrotters.SupTrotters;

class ImageLoadRunnable implements Runnable
{
	final BaseImageFragment		fragment;

	final ImageChooserResult	result;

	ImageLoadRunnable(final BaseImageFragment baseImageFragment, final ImageChooserResult result)
	{
		super();
		this.fragment = baseImageFragment;
		this.result = result;
	}

	@Override
	public void run()
	{
		if (this.result != null)
		{
			if (this.fragment.mShouldCreateThumbnail)
			{
				this.fragment.imagePath = this.result.getThumbnailPath();
			} else
			{
				this.fragment.imagePath = this.result.getOriginalPath();
			}
			final ImageView imageView = this.fragment.getImageView(this.fragment.imagePath);
			// The base getImageView returns null, so a subclass that doesn't override it keeps the
			// path but shows nothing.
			if (imageView != null)
			{
				SupTrotters.imageLoader.displayImage(ActivityFormatter.toImageUri(this.fragment.imagePath),
						imageView, new ImageLoadCallback(this));
			}
		}
	}
}
