/*
 * Drives a RecyclerView list of paddling activities, one row per SUActivity in the list the caller
 * passes in. onCreateViewHolder inflates the row layout and onBindViewHolder fills a recycled row
 * via bindActivity. bindActivity first resets every optional view, then shows only what the
 * activity has: stats, board and paddle, up to three thumbnails, and a publish date. Row taps,
 * delete, sync, map and picture taps are routed through listener objects built with this adapter.
 * The user name and avatar are cached from the current user at construction and filled in at bind
 * time if still null.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.models.SUActivity;
import be.cyvarix.suptrotters.models.SUPicture;
import be.cyvarix.suptrotters.models.SUUser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ActivityListAdapter extends RecyclerView.Adapter<ActivityViewHolder>
{
    /**
     * The list the caller passed, not a copy, so getItemCount and bindActivity always index the
     * caller's current contents.
     */
    private ArrayList<SUActivity> mListItems;
    private Context mContext;
    /**
     * Package-private callbacks from the constructor; the per-row click listener objects are given
     * this adapter rather than the callbacks themselves.
     */
    ButtonListener mButtonItem;
    ButtonListener mButtonMap;
    ButtonListener mButtonSynchro;
    PictureClickListener mListenerPicture;
    DeleteButtonListener mButtonDelete;

    /**
     * Cached from the current user so every row shows the same name and avatar without asking
     * again; both may stay null until a bind finds a non-empty value.
     */
    private String mUserName;
    private String mAvatar;


    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createActivityHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ActivityViewHolder holder, int position)
    {
        bindActivity(holder, position);
    }


    /**
     * SupTrotters.getCurrentUser() must return a non-null user here, because its getters are
     * called directly; either cached value may still be null or empty.
     */
    public ActivityListAdapter(Context context, ArrayList<SUActivity> listItems, PictureClickListener pictureListener, DeleteButtonListener deleteListener, ButtonListener synchro, ButtonListener itemListener, ButtonListener mapListener)
    {
        super();
        SUUser user = SupTrotters.getCurrentUser();
        this.setUserName(user.getUsername());
        this.setAvatar(user.getPathAvatar());

        mListItems = listItems;
        mListenerPicture = pictureListener;
        mButtonDelete = deleteListener;
        mButtonSynchro = synchro;
        mButtonItem = itemListener;
        mButtonMap = mapListener;
        mContext = context;
    }

    public ActivityViewHolder createActivityHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row view itself; attaching it
        // here would give the view a parent twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity, parent, false);
        return new ActivityViewHolder(view);
    }

    public void bindActivity(ActivityViewHolder holder, int position)
    {
        SUUser user = SupTrotters.getCurrentUser();
        // Only fills a cache slot that is still null, so a name or avatar seen at construction is
        // never overwritten, even if the current user changes later.
        if(user.getPathAvatar() != null && !user.getPathAvatar().isEmpty() && (mAvatar == null))
        {
            this.setAvatar(user.getPathAvatar());
        }
        if(user.getUsername() != null && !user.getUsername().isEmpty() && (mUserName == null))
        {
            this.setUserName(user.getUsername());
        }

        final SUActivity activity = mListItems.get(position);

        // Rows are recycled, so every view that a previous activity may have shown or hidden is
        // reset first; without this, stats or thumbnails from another row could linger.
        holder.durationText.setVisibility(View.GONE);
        holder.distanceText.setVisibility(View.GONE);
        holder.speedText.setVisibility(View.GONE);

        holder.picture1.setVisibility(View.GONE);
        holder.picture2.setVisibility(View.GONE);
        holder.picture3.setVisibility(View.GONE);
        holder.dateText.setVisibility(View.VISIBLE);
        holder.synchroButton.setVisibility(View.GONE);

        // Each listener is rebuilt with the current position or activity; a recycled row would
        // otherwise act on the activity it showed before.
        holder.rootView.setOnClickListener(null);
        holder.rootView.setOnClickListener(new ActivityClickListener(this, position));

        // The header is looked up on every bind and its alpha reset to 1, because unsynced rows
        // dim it to 0.4 further down.
        LinearLayout header = (LinearLayout) holder.rootView.findViewById(R.id.layout_header_item_activity);
        header.setAlpha(1);
        holder.locationText.setVisibility(View.VISIBLE);

        holder.deleteButton.setOnClickListener(null);
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, activity));
        holder.synchroButton.setOnClickListener(null);
        holder.synchroButton.setOnClickListener(new SynchroClickListener(this, position));
        holder.mapButton.setOnClickListener(null);
        holder.mapButton.setOnClickListener(new MapClickListener(this, position));

        holder.userNameText.setText(mUserName);
        // The cached avatar path is appended to a fixed base address; a null mAvatar becomes the
        // text "null" in the address string.
        SupTrotters.imageLoader.displayImage("http://app.example" + this.mAvatar, holder.avatarImage);
        holder.spotNameText.setText(activity.getSpotName());

        if(activity.getLocation() != null && !activity.getLocation().isEmpty())
        {
            holder.locationText.setText(activity.getLocation());
        } else
        {
            holder.locationText.setVisibility(View.GONE);
        }

        // A year of 1970 means the date was never set, fall back to the creation date
        Calendar when = Calendar.getInstance();
        when.setTime(activity.getWhen());
        // For example, a getWhen of 1 Jan 1970 with a createdAt of 5 Mar gives "when 05/03/…". If
        // createdAt is null, the 1970 date is shown as is.
        if(when.get(Calendar.YEAR) == 1970 && activity.getCreatedAt() != null)
        {
            when.setTime(activity.getCreatedAt());
        }
        holder.timeText.setText(mContext.getResources().getString(R.string.text_when) + " " + Constants.SLASH_DATE_FORMAT.format(when.getTime()));


        // A null duration skips the block, so the three stats stay hidden from the reset.
        if (activity.getDuration() != null)
        {
            try
            {
                Float duration = activity.getDuration();
                Float distance = activity.getDistance();

                // Stats appear only when duration is non-zero and distance is set and non-zero.
                // Otherwise they stay hidden from the reset above.
                if(duration != 0 && distance != null && distance != 0)
                {
                    holder.durationText.setVisibility(View.VISIBLE);
                    holder.speedText.setVisibility(View.VISIBLE);
                    holder.distanceText.setVisibility(View.VISIBLE);

                    // The duration is multiplied by 1000 before formatting, so 90 becomes 90000
                    // passed to formatDuration; the fraction is dropped by longValue first.
                    holder.durationText.setText(ActivityFormatter.formatDuration(duration.longValue() * 1000L));
                    holder.distanceText.setText(ActivityFormatter.formatDistance(mContext, distance));
                    if(activity.getDuration() != null && activity.getDistance() != null)
                    {
                        // The duration goes through a String round-trip to become a Double. Both
                        // values are scaled by 1000, so 3600 and 10 become 3600000 and 10000 in
                        // computeAverageSpeed.
                        Double speed = ActivityFormatter.computeAverageSpeed(Double.valueOf(String.valueOf(activity.getDuration())) * 1000, distance*1000);
                        holder.speedText.setText(ActivityFormatter.formatSpeed(mContext, speed));
                    }
                }

            } catch(NumberFormatException e)
            {
                // On a parse failure all three stats are hidden together, so a row never shows
                // duration or distance without speed.
                holder.durationText.setVisibility(View.GONE);
                holder.speedText.setVisibility(View.GONE);
                holder.distanceText.setVisibility(View.GONE);
            }
        }


        holder.commentText.setText(activity.getComment());

        // The boat line appears only when both paddle and board are set; either one alone leaves
        // it hidden.
        holder.boatText.setVisibility(View.GONE);
        if(activity.getPaddle() != null && activity.getBoard() != null )
        {
            holder.boatText.setVisibility(View.VISIBLE);
            holder.boatText.setText(mContext.getResources().getString(R.string.text_board) + " " + activity.getPaddle().getName() + " & " + activity.getBoard().getName());
        }

        // This cast assumes getPictures returns an ArrayList; any other List type throws
        // ClassCastException here.
        ArrayList<SUPicture> pictures = (ArrayList<SUPicture>) activity.getPictures();

        // All three thumbnails get a listener for indexes 0, 1 and 2 even when fewer pictures
        // exist; views past the count stay GONE, so they cannot be tapped.
        holder.picture1.setOnClickListener(null);
        holder.picture1.setOnClickListener(createPictureClickListener(pictures, 0));

        holder.picture2.setOnClickListener(null);
        holder.picture2.setOnClickListener(createPictureClickListener(pictures, 1));

        holder.picture3.setOnClickListener(null);
        holder.picture3.setOnClickListener(createPictureClickListener(pictures, 2));

        if (pictures != null)
        {
            ImageView currentView;
            int picsCount = pictures.size();

            if (picsCount > 0)
            {
                holder.pictureLayout.setVisibility(View.VISIBLE);
            }

            // At most three thumbnails are shown: with 5 pictures, picsCount becomes 3 and only
            // picture1 to picture3 are loaded.
            if (picsCount > 3) picsCount = 3;

            for (int i = 0; i < picsCount; i++)
            {
                currentView = null;
                switch (i)
                {
                    case 0:
                        currentView = holder.picture1;
                        break;
                    case 1:
                        currentView = holder.picture2;
                        break;
                    case 2:
                        currentView = holder.picture3;
                        break;
                }

                if (currentView != null)
                {
                    currentView.setVisibility(View.VISIBLE);
                    ActivityFormatter.loadThumbnail(currentView, pictures.get(i));
                }
            }
        }


        // Together with the count check above, this sets pictureLayout on every bind: visible for
        // one or more pictures, gone for null or empty.
        if (pictures == null || pictures.size() == 0)
        {
            holder.picture1.setVisibility(View.GONE);
            holder.picture2.setVisibility(View.GONE);
            holder.picture3.setVisibility(View.GONE);
            holder.pictureLayout.setVisibility(View.GONE);
        }

        Date publishedAt = activity.getCreatedAt();

        if (publishedAt != null)
        {
            // The published date comes from createdAt and uses a different format than the time
            // line above.
            String dateString = mContext.getResources().getString(R.string.text_on) + " " + Constants.HTTP_DATE_FORMAT.format(publishedAt);
            holder.dateText.setText(dateString);
        }
        else
        {
            // A missing createdAt marks an activity not yet synced: date and location are hidden,
            // the header is dimmed, and the sync button is the only extra control shown.
            holder.dateText.setVisibility(View.GONE);
            holder.locationText.setVisibility(View.GONE);
            header.setAlpha(0.4f);
            holder.synchroButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount()
    {
        return mListItems.size();
    }

    public void setAvatar(String avatar)
    {
        this.mAvatar = avatar;
    }

    public void setUserName(String userName)
    {
        this.mUserName = userName;
    }

    private View.OnClickListener createPictureClickListener(ArrayList<SUPicture> pictures, int index)
    {
        return new PictureClickHandler(this, pictures, index);
    }
}
