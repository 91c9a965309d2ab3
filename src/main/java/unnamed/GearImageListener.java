/*
 * Receives the outcome of loading one gear image. On success it sets the image as the left
 * drawable of its radio button; on failure it puts back the default flag. The ripple circle on the
 * right is kept in both cases.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.RadioButton;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import be.cyvarix.suptrotters.R;

class GearImageListener extends SimpleImageLoadingListener {
    final GearFragment fragment;
    final RadioButton button;

    GearImageListener(GearFragment fragment, RadioButton button) {

        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // The bitmap is wrapped with the fragment's resources so it is drawn at the screen's
        // density. The null top and bottom arguments leave those sides empty.
        button.setCompoundDrawablesWithIntrinsicBounds(new 
 BitmapDrawable(fragment.getResources(), loadedImage), null, fragment.getResources().getDrawable(R.drawable.r_ripple_circle), null);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        // Uses the same drawables the button was created with in GearFragment, so a failed load
        // looks as if no image had been requested.
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.r_ic_flag_black_24dp, 0, R.drawable.r_ripple_circle, 0);
    }
}
