/*
 * Feeds a RecyclerView grid whose first item is a header view supplied by the caller and whose
 * other items are picture tiles. setActivity and setPictures only store references, which later
 * binds read, so both are set before the grid binds. Binding the header fills its text views
 * through setText, which hides any with nothing to show, then picks between a map fragment for a
 * GPS file on the device and a remote GPS image.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.models.SUActivity;
import be.cyvarix.suptrotters.models.SUPicture;
import be.cyvarix.suptrotters.models.SUTypeSession;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Grid adapter of the session details: position 0 is the header (the session's date, spot,
 * location, type, comment, stats, gear and map or GPS image), then one tile per picture.
 */
public class SessionDetailsAdapter extends HeaderGridAdapter<SessionDetailsViewHolder> {

    private Context mContext;
    ItemClickListener mListener;
    /**
     * The single header view; every header holder wraps this same instance, so each bind
     * overwrites what the previous one set.
     */
    private View mHeaderView;
    /**
     * Null until setActivity; while null, bindHeader leaves the header untouched.
     */
    private SUActivity mActivity;
    /**
     * Null counts as no pictures: the grid then holds only the header.
     */
    private ArrayList<SUPicture> mPictures;
    private FragmentManager mFragmentManager;

    /**
     * The fragment manager adds the header's map.
     */
    public SessionDetailsAdapter(Context context, ItemClickListener listener, View headerView, FragmentManager fragmentManager) {
        super();
        mContext = context;
        mListener = listener;
        mHeaderView = headerView;
        mFragmentManager = fragmentManager;
    }

    public void setActivity(SUActivity activity) {
        mActivity = activity;
    }

    public void setPictures(ArrayList<SUPicture> pictures) {
        mPictures = pictures;
    }

    @Override
    public int getItemCount() {
        // Example: three pictures give four items, where positions 1 to 3 show pictures 0 to 2; a
        // null list gives one.
        return 1 + (mPictures == null ? 0 : mPictures.size());
    }

    @Override
    public SessionDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new SessionDetailsViewHolder(mHeaderView);
        }
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_session_details_picture, parent, false);
        return new SessionDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SessionDetailsViewHolder holder, int position) {
        if (isHeader(position)) {
            bindHeader(holder.itemView);
        } else {
            // Tiles follow the header, so tile n shows picture n - 1.
            SUPicture picture = mPictures.get(position - 1);
            ImageView pictureView = (ImageView) holder.itemView.findViewById(R.id.session_details_picture);
            ActivityFormatter.loadThumbnail(pictureView, picture);
            // A new listener on every bind, carrying the picture index rather than the grid
            // position.
            holder.itemView.setOnClickListener(new PictureTileClickListener(this, position - 1));
        }
    }

    /**
     * Fills the header from the session; a text with nothing to show is hidden.
     */
    private void bindHeader(View header) {
        if (mActivity == null) {
            return;
        }

        // As in the session list, a 1970 date means it was never set: the creation date is shown.
        Calendar when = Calendar.getInstance();
        if (mActivity.getWhen() != null) {
            when.setTime(mActivity.getWhen());
        }
        // Example: a 1970 date with a creation date shows the creation date; with no creation date
        // the 1970 date stays, and with neither date the current time is shown.
        if ((mActivity.getWhen() == null || when.get(Calendar.YEAR) == 1970) && mActivity.getCreatedAt() != null) {
            when.setTime(mActivity.getCreatedAt());
        }
        setText(header, R.id.session_details_date, mContext.getString(R.string.text_when) + " " + Constants.SLASH_DATE_FORMAT.format(when.getTime()));
        setText(header, R.id.session_details_spot, mActivity.getSpotName());
        setText(header, R.id.session_details_location, mActivity.getLocation());

        SUTypeSession type = mActivity.getTypeSession();
        setText(header, R.id.session_details_type, type == null ? null : type.getName());
        setText(header, R.id.session_details_comment, mActivity.getComment());

        Float duration = mActivity.getDuration();
        Float distance = mActivity.getDistance();
        String durationText = null;
        String distanceText = null;
        String speedText = null;
        // Duration is in seconds and distance in kilometres, as the session list reads them.
        if (duration != null && distance != null && duration != 0 && distance != 0) {
            // longValue drops fractional seconds before the switch to milliseconds: 90.7 s becomes
            // 90000 ms.
            durationText = mContext.getString(R.string.duration) + "\n" + ActivityFormatter.formatDuration(duration.longValue() * 1000L);
            distanceText = mContext.getString(R.string.distance) + "\n" + ActivityFormatter.formatDistance(mContext, distance);
            // Receives milliseconds and metres: 2.5 km is passed as 2500.
            double speed = ActivityFormatter.computeAverageSpeed(duration.longValue() * 1000L, distance * 1000);
            speedText = mContext.getString(R.string.average_speed) + "\n" + ActivityFormatter.formatSpeed(mContext, speed);
        }
        // Either value null or zero leaves all three texts null, so the three stats are shown
        // together or hidden together.
        setText(header, R.id.session_details_duration, durationText);
        setText(header, R.id.session_details_distance, distanceText);
        setText(header, R.id.session_details_speed, speedText);

        String gear = null;
        // Both pieces of gear are needed; with either missing, the gear line is hidden.
        if (mActivity.getPaddle() != null && mActivity.getBoard() != null) {
            gear = mContext.getString(R.string.text_board) + " " + mActivity.getPaddle().getName() + " & " + mActivity.getBoard().getName();
        }
        setText(header, R.id.session_details_gear, gear);

        // The map of the GPS track when it is on this device, otherwise the server's picture of it.
        ImageView gpsImage = (ImageView) header.findViewById(R.id.session_details_gps_image);
        View map = header.findViewById(R.id.session_details_map);
        // Both are hidden first so that rebinding the reused header never leaves the previous
        // session's map or image visible.
        gpsImage.setVisibility(View.GONE);
        map.setVisibility(View.GONE);
        if (mActivity.getGpsFilePath() != null && new File(mActivity.getGpsFilePath()).exists()) {
            map.setVisibility(View.VISIBLE);
            // replace keeps one map fragment in the container across repeated binds; commit
            // applies it asynchronously.
            mFragmentManager.beginTransaction().replace(R.id.session_details_map, MapViewFragment.newInstance(mActivity, false)).commit();
        } else if (mActivity.getGpsImage() != null && !mActivity.getGpsImage().isEmpty()) {
            gpsImage.setVisibility(View.VISIBLE);
            SupTrotters.imageLoader.displayImage(mActivity.getGpsImage(), gpsImage);
        }
    }

    /**
     * Each id must name a TextView in the header layout; null or empty text hides the view, any
     * other text shows it.
     */
    private static void setText(View header, int id, String text) {
        TextView textView = (TextView) header.findViewById(id);
        textView.setText(text);
        textView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
