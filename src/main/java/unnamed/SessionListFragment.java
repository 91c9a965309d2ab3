/*
 * Shows the host HomeActivity's recorded sessions in a RecyclerView with pull-to-refresh, or shows
 * an empty message when there are none. updateList builds or refreshes the adapter, and it runs
 * when the view is created and on each EventMessage posted on EventBus while the fragment is
 * started. Pull-to-refresh asks HomeActivity to synchronize. deleteSession deletes a session on
 * the server, or queues its id when offline, then removes it from the database and the activity's
 * list. The host must be HomeActivity, because several methods cast getActivity() to it.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.activities.HomeActivity;
import be.cyvarix.suptrotters.models.SUActivity;
import be.cyvarix.suptrotters.models.SUActivityDao;
import be.cyvarix.suptrotters.models.SUGpsDao;
import be.cyvarix.suptrotters.network.ApiRetriever;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.Set;

public class SessionListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Built once, on the first non-empty list, and kept across view recreation, so it is
     * reattached rather than rebuilt.
     */
    private ActivityListAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mListEmptyMessage;
    RecyclerView recyclerView;

    public SessionListFragment() {
        // Required empty public constructor
    }

    public static SessionListFragment newInstance() {
        return new SessionListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_session_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListEmptyMessage = (TextView) view.findViewById(R.id.list_empty_msg);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.immersive_green, R.color.immersive_orange);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Fills the list at once; later refreshes come from onEvent.
        updateList();
    }

    private void updateList() {
        // The list size decides what is shown: a non-empty list shows the refresh layout and hides
        // the empty message, and an empty list does the opposite.
        if (((HomeActivity)getActivity()).getActivities().size() > 0) {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mListEmptyMessage.setVisibility(View.GONE);

            SUGpsDao gpsDao = SupTrotters.daoSession.getSUGpsDao();
            // The adapter is built on the first non-empty list. Later calls set it on a recreated
            // list view, or else only notify it.
            if (mAdapter == null) {
                // Each of the five listeners is given this fragment, and the map listener also
                // gets the GPS DAO from the app-wide session.
                mAdapter = new ActivityListAdapter(getActivity(),
                        ((HomeActivity) getActivity()).getActivities(), new PictureOverviewListener(
                        this), new DeleteSessionListener(this), new SessionSyncClickListener(this),
                        new SessionDetailsClickListener(this), new SessionMapClickListener(this,
                        gpsDao));
                recyclerView.setAdapter(mAdapter);
            } else if (recyclerView.getAdapter() != mAdapter) {
                recyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mListEmptyMessage.setVisibility(View.VISIBLE);
        }
        // Runs on both branches, so the refresh spinner stops even when the list is empty.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void loadGpsPath(Long activityId) {
        new GpsPathLoadTask(this).execute(activityId);
    }

    /**
     * Deletes the session, on the server when online, otherwise its id is stored
     * for the next synchronization
     * 
     * @param sessionId
     */
    final void deleteSession(final Long sessionId) {

        // Scans the host's list for a session with this id. The loop has no break, so with
        // duplicate ids the last match is the one removed from the list.
        SUActivityDao activityDao = SupTrotters.daoSession.getSUActivityDao();
        SUActivity suActivity = null;
        for (SUActivity activity : ((HomeActivity) getActivity()).getActivities()) {
            if (activity.getId().equals(sessionId)) {
                suActivity = activity;
            }
        }
        // An id that matches no session leaves everything unchanged.
        if (suActivity != null) {

            // We want to synchronize the data, so if we are offline, we'll store the id
            if (ActivityFormatter.isOnline(getActivity().getApplicationContext())) {
                // if we're connected, delete the activity on the server
                ApiRetriever.getInstance().deleteRequest("http://paddle-tracker.example/api/v1/activities/" + suActivity.getId(),
                        new ItemDeletedCallback(this));
            } else {
                // if no connection, simple add the deleted item id in the deleted items
                // preference (will be used at synchronization)
                Set<String> deleted = PreferencesManager.getInstance(
                        getActivity().getApplicationContext()).getDeletedItems();
                // The stored set may be null before any offline deletion, and in that case a new
                // set holding only this id is saved. Ids are stored as decimal strings, so 42L
                // becomes "42".
                if (deleted != null) {
                    deleted.add(String.valueOf(suActivity.getId()));
                    PreferencesManager.getInstance(getActivity().getApplicationContext())
                            .setDeletedItems(deleted);
                } else {
                    Set<String> newIds = new HashSet<>();
                    newIds.add(String.valueOf(suActivity.getId()));
                    PreferencesManager.getInstance(getActivity().getApplicationContext())
                            .setDeletedItems(newIds);
                }
            }

            // then delete the activity from the database and the list
            activityDao.delete(activityDao.load(suActivity.getId()));
            ((HomeActivity) getActivity()).getActivities().remove(suActivity);

            // Updates the displayed activities from the shortened list. The local removal above
            // runs whether the device is online or offline, right after the request or the
            // queueing step.
            ActivityFormatter.updateDisplayedActivities(((HomeActivity) getActivity())
                    .getActivities());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment is registered only between onStart and onStop, so onEvent refreshes arrive
        // only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * EventBus calls this for each posted EventMessage through its onEvent method-name convention.
     * It logs and then rebuilds the list display.
     */
    public void onEvent(EventMessage eventMessage) {
        Log.d("REFRESH LIST ::", "SUCCESS");
        updateList();
    }

    /**
     * Executed when you pressed on 'delete session' button, will confirm that you really want to
     * delete this session
     * 
     * @param sessionId
     */
    final void confirmDelete(final Long sessionId) {
        // Shows a yes/no dialog, and SessionDeleteConfirmCallback, given this fragment and the id,
        // handles the choice.
        String title = getResources().getString(R.string.activity_delete);
        String msg = getResources().getString(R.string.activity_delete_confirm);
        new DialogBuilder(getActivity()).title(title).colorRes(
                R.color.immersive_green).content(msg).positiveText(android.R.string.yes)
                .negativeText(android.R.string.no)
                .callback(new SessionDeleteConfirmCallback(this, sessionId)).build().show();
    }

    /**
     * Executed when an error occurs while trying to send session
     */
    final void showError() {
        // Reuses the delete title with the send-error text and a single OK button.
        String title = getResources().getString(R.string.activity_delete);
        DialogBuilder dialog = new DialogBuilder(getActivity()).title(title).colorRes(
                R.color.immersive_green).content(
                getResources().getString(R.string.activity_list_send_error)).positiveText(
                android.R.string.ok);
        dialog.build().show();
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        // Tracks the "Sessions" screen only when the fragment becomes visible while added to an
        // activity.
        if (visible && isAdded() && getActivity() != null) {
            ActivityFormatter.trackScreen(getActivity(), "Sessions");
        }
    }
    @Override
    public void onRefresh() {
        // Refresh items

        HomeActivity homeActivity = (HomeActivity) getActivity();
        if (homeActivity != null) {
            // A refresh gesture during an ongoing synchronization starts nothing new, and with no
            // host activity the gesture is also ignored.
            if (!homeActivity.isSynchronizing()) {
                homeActivity.synchronize(false);
            }
        }
    }


}
