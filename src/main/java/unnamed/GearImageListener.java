package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.RadioButton;

class GearImageListener extends ImageLoadingListener {
    final GearFragment fragment;
    final RadioButton button;

    GearImageListener(GearFragment fragment, RadioButton button) {

        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onImageLoaded(String imageUri, View view, Bitmap loadedImage) {
        super.onImageLoaded(imageUri, view, loadedImage);
        button.setCompoundDrawablesWithIntrinsicBounds(new 
 BitmapDrawable(fragment.getResources(), loadedImage), null, fragment.getResources().getDrawable(R.drawable.r_ripple_circle), null);
    }

    @Override
    public void onImageLoadFailed(String imageUri, View view, FailReason failReason) {
        super.onImageLoadFailed(imageUri, view, failReason);
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.r_ic_flag_black_24dp, 0, R.drawable.r_ripple_circle, 0);
    }
}
