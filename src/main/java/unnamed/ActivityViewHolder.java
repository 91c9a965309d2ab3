/*
 * Binds one row of the session list to named fields: the constructor resolves every child view by
 * its item_activity id as soon as the row is created, and the adapter then reads these
 * package-private fields directly instead of searching the row again on each bind.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.cyvarix.suptrotters.R;

/**
 * The views of one row of the session list (item_activity), looked up once per row.
 */
public class ActivityViewHolder extends RecyclerView.ViewHolder {

    /**
     * The row view itself, the same object handed to the superclass.
     */
    View rootView;
    ImageView avatarImage;
    TextView userNameText;
    TextView spotNameText;
    TextView locationText;
    TextView dateText;
    TextView timeText;
    TextView durationText;
    TextView distanceText;
    TextView speedText;
    TextView commentText;
    TextView boatText;
    /**
     * The three buttons are kept as plain View, so any widget type under these ids works without a
     * cast.
     */
    View synchroButton;
    View mapButton;
    View deleteButton;
    View pictureLayout;
    ImageView picture1;
    ImageView picture2;
    ImageView picture3;

    public ActivityViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        // Each cast requires the layout to declare that id as an ImageView or TextView, otherwise
        // a ClassCastException is thrown here; an id missing from the row leaves its field null.
        avatarImage = (ImageView) itemView.findViewById(R.id.item_activity_avatar);
        userNameText = (TextView) itemView.findViewById(R.id.item_activity_user_name);
        spotNameText = (TextView) itemView.findViewById(R.id.item_activity_spot_name);
        locationText = (TextView) itemView.findViewById(R.id.item_activity_location);
        dateText = (TextView) itemView.findViewById(R.id.item_activity_date);
        timeText = (TextView) itemView.findViewById(R.id.item_activity_time);
        durationText = (TextView) itemView.findViewById(R.id.item_activity_duration);
        distanceText = (TextView) itemView.findViewById(R.id.item_activity_distance);
        speedText = (TextView) itemView.findViewById(R.id.item_activity_speed);
        commentText = (TextView) itemView.findViewById(R.id.item_activity_comment);
        // The boat text is read from the view with the board id.
        boatText = (TextView) itemView.findViewById(R.id.item_activity_board);
        synchroButton = itemView.findViewById(R.id.item_activity_synchro);
        mapButton = itemView.findViewById(R.id.item_activity_map);
        deleteButton = itemView.findViewById(R.id.item_activity_delete);
        pictureLayout = itemView.findViewById(R.id.item_activity_pictures);
        picture1 = (ImageView) itemView.findViewById(R.id.item_activity_picture1);
        picture2 = (ImageView) itemView.findViewById(R.id.item_activity_picture2);
        picture3 = (ImageView) itemView.findViewById(R.id.item_activity_picture3);
    }
}
