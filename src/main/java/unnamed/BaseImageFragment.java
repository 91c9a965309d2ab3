/*
 * Lets a fragment get a picture from the camera or the gallery and show it in an image view.
 * showImageSourceDialog sends the user's choice to captureFromCamera or pickFromGallery, which
 * build an ImageChooserManager and launch it. The result comes back through onActivityResult and
 * processResult, then onImageChosen posts an ImageLoadRunnable to the UI thread. That runnable
 * stores the chosen path in imagePath, asks getImageView for the target view and loads the image,
 * ending in the onImageLoaded hook. Subclasses override getImageView, and imagePath survives
 * recreation through the saved instance state.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import be.cyvarix.suptrotters.R;

public class BaseImageFragment extends BaseFragment implements ImageChooserListener
{
	/**
	 * Kept in a field because the result only arrives later, in onActivityResult; when it is null
	 * there, the result is dropped.
	 */
	protected ImageChooserManager	imageTask;

	/**
	 * Read by ImageLoadRunnable: true takes the result's thumbnail path, false takes its original
	 * path.
	 */
	boolean							mShouldCreateThumbnail	= false;

	protected String				imagePath;

	public BaseImageFragment()
	{
		super();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null)
		{
			// Restores the path that onSaveInstanceState writes under the same "imagepath" key.
			this.imagePath = savedInstanceState.getString("imagepath");
		}
	}

	public void captureFromCamera(final boolean toThumbnail)
	{
		// Both entry points clear the flag, so the original path is used unless something sets the
		// flag before the result arrives.
		this.mShouldCreateThumbnail = false;
		this.imageTask = new ImageChooserManager(this, ImageChooserManager.REQUEST_CAPTURE_PICTURE, this.getString(R.string.app_name)
				+ "/Images", toThumbnail);

		this.imageTask.setImageChooserListener(this);
		try
		{
			this.imageTask.choose();
		} catch (final IllegalArgumentException e)
		{
			e.printStackTrace();
		} catch (final Exception e)
		{
			e.printStackTrace();
		}
	}

	public void pickFromGallery(final boolean toThumbnail)
	{
		this.mShouldCreateThumbnail = false;
		this.imageTask = new ImageChooserManager(this, ImageChooserManager.REQUEST_PICK_PICTURE, this.getString(R.string.app_name)
				+ "/Images", toThumbnail);

		this.imageTask.setImageChooserListener(this);
		try
		{
			this.imageTask.choose();
		} catch (final IllegalArgumentException e)
		{
			e.printStackTrace();
		} catch (final Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Shows a dialog that allows to choose the image source
	 */
	public void showImageSourceDialog(final boolean toThumbnail)
	{
		new DialogBuilder(this.getActivity()).title(R.string.take_or_use_existing).colorRes(R.color.theme_primary)
				.items(new String[]
				{ this.getString(R.string.take_new_picture), this.getString(R.string.use_existing) })
				.itemsCallback(new ImageSourceListener(this, toThumbnail))
				.build().show();
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// 291 and 294 are the request codes used by the image chooser
		if (resultCode == Activity.RESULT_OK
				&& (requestCode == ImageChooserManager.REQUEST_PICK_PICTURE
				|| requestCode == ImageChooserManager.REQUEST_CAPTURE_PICTURE) && this.imageTask != null)
		{
			this.imageTask.processResult(requestCode, data);
		}
	}

	@Override
	public void onImageChosen(final ImageChooserResult result)
	{
		this.getActivity().runOnUiThread(new ImageLoadRunnable(this, result));
	}

	public void onImageLoaded(final String imageUri, final View view, final Bitmap loadedImage)
	{
	}

	public ImageView getImageView(final String imagePath)
	{
		Log.e(BaseImageFragment.class.getSimpleName(), "method getImageView not overriden !!!");
		return null;
	}

	@Override
	public void onImageChooserError(final String reason)
	{
		Log.e(BaseImageFragment.class.getSimpleName(), reason);
	}

	@Override
	public void onSaveInstanceState(final Bundle outState)
	{
		super.onSaveInstanceState(outState);
		if (this.imagePath != null)
		{
			outState.putString("imagepath", this.imagePath);
		}
	}
}
