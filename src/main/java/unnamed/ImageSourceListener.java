package unnamed;

import android.view.View;

class ImageSourceListener implements ListSelectionCallback
{
	final BaseImageFragment	fragment;

	final boolean			useThumbnail;

	ImageSourceListener(final BaseImageFragment baseImageFragment, final boolean toThumbnail)
	{
		super();
		this.fragment = baseImageFragment;
		this.useThumbnail = toThumbnail;
	}

	/**
	 * Item 0 calls captureFromCamera and any other item calls pickFromGallery. The thumbnail flag
	 * is passed along unchanged.
	 */
	@Override
	public void onSelection(final AppDialog dialog, final View itemView, final int position, final CharSequence text)
	{
		if (position == 0)
		{
			this.fragment.captureFromCamera(this.useThumbnail);
		} else
		{
			this.fragment.pickFromGallery(this.useThumbnail);
		}
	}
}
