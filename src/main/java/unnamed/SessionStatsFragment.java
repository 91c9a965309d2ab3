/*
 * Shows overall session statistics in four text views: time spent, average speed, total distance
 * and session count. They are refreshed by starting an ActivityStatsThread with this fragment when
 * the view is created and again on each EventMessage from the default EventBus, which reaches the
 * fragment only between onStart and onStop. On the first session it also shows a single-choice
 * dialog handled by UnitChosenListener, then clears the first-session flag.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import be.cyvarix.suptrotters.R;

import de.greenrobot.event.EventBus;

public class SessionStatsFragment extends Fragment {

    TextView mTextTimeSpend;

    TextView mAverageSpeed;

    TextView mTotalDistance;

    TextView mCountSessions;

    public SessionStatsFragment() {
        // Required empty constructor
    }

    public static SessionStatsFragment newInstance() {
        return new SessionStatsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_session_stats, container, false);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        mTextTimeSpend = (TextView) rootView.findViewById(R.id.textview_time_spend);
        mAverageSpeed = (TextView) rootView.findViewById(R.id.textview_total_average_speed);
        mTotalDistance = (TextView) rootView.findViewById(R.id.textview_total_distance);
        mCountSessions = (TextView) rootView.findViewById(R.id.textview_count_session);

        // The stats thread gets this fragment, so the text views must already be looked up above.
        new ActivityStatsThread(this).start();
        if (PreferencesManager.getInstance(getActivity()).isFirstSession()) {
            showUnitDialog();
            // The flag is cleared right after showing the dialog, not when a choice is made, so
            // the dialog appears only once even if the app closes first.
            PreferencesManager.getInstance(getActivity()).setFirstSession(false);
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Used as a visibility hook: the screen is tracked only when shown and attached, since
        // getActivity is null otherwise.
        if (menuVisible && isAdded() && getActivity() != null) {
            ActivityFormatter.trackScreen(getActivity(), "Stats");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so a stopped fragment receives no events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * EventBus calls this by name for each EventMessage; each call starts another thread, so
     * several refreshes can run at once.
     */
    public void onEvent(EventMessage eventMessage) {

        new ActivityStatsThread(this).start();
    }

    public void showUnitDialog() {

        final String[] items = new String[]{getResources().getString(R.string.stats_favorites), getResources().getString(R.string.options) };
        // Item 0 is preselected.
        int choice = 0;

        // Not cancelable, so the user has to confirm with OK.
        new DialogBuilder(getActivity())
                .title(R.string.from_trotter)
                .items(items)
                .cancelable(false)
                .itemsCallbackSingleChoice(choice, new UnitChosenListener(this)).positiveText(android.R.string.ok).build().show();
    }
}
