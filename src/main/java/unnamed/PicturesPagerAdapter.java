/*
 * A PagerAdapter that creates a full-size ImageView for each position when the pager asks and
 * removes it when the pager destroys that page. The view itself is the key object, so
 * isViewFromObject is an identity check. Each picture's file path goes to the shared image loader
 * together with a LocalPictureLoadingListener for that picture and view.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.models.SUBasePicture;

import java.util.ArrayList;

/**
 * One full-screen page per picture: the remote picture first, the local copy when it fails.
 */
public class PicturesPagerAdapter extends PagerAdapter {
    private Context mContext;
    private ArrayList<SUBasePicture> mPictures;

    /**
     * A null list gives no pages.
     */
    public PicturesPagerAdapter(Context context, ArrayList<SUBasePicture> pictures) {
        super();
        mContext = context;
        mPictures = pictures;
    }

    @Override
    public int getCount() {
        return mPictures == null ? 0 : mPictures.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SUBasePicture picture = mPictures.get(position);
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The view is added to the container before loading, so the loader and its listener target
        // a view that is already on the page.
        SupTrotters.imageLoader.displayImage(picture.getFilePath(), imageView, new LocalPictureLoadingListener(picture, imageView));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // instantiateItem returned the view itself, so that object can be removed from the
        // container directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
