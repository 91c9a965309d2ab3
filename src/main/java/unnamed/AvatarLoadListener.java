/*
 * Image-load listener for the sign-up avatar. When a load fails, it lets the base listener run and
 * then sets the default user picture on the owning fragment's avatar view.
 */
package unnamed;

import android.view.View;

import be.cyvarix.suptrotters.R;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class AvatarLoadListener extends SimpleImageLoadingListener
{
	final SignUpPagerFragment	fragment;

	AvatarLoadListener(final SignUpPagerFragment signUpPagerFragment)
	{
		super();
		this.fragment = signUpPagerFragment;
	}

	@Override
	public void onLoadingFailed(final String imageUri, final View view, final FailReason failReason)
	{
		super.onLoadingFailed(imageUri, view, failReason);
		// Replaces whatever the failed load left in the view, so the avatar shows the default
		// picture.
		this.fragment.mImageView.setImageResource(R.drawable.default_user_pic);
	}
}
