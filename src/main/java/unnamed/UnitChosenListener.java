package unnamed;

import android.view.View;

import be.cyvarix.suptrotters.R;

/**
 * Choice in the distance unit dialog: the first item sets metric units, the other imperial; the
 * stats are then recomputed.
 */
class UnitChosenListener implements ItemChosenListener {
    final SessionStatsFragment fragment;

    UnitChosenListener(SessionStatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemChosen(AppDialog dialog, View view, int which, CharSequence text) {

        if (which == 0) {
            //kilometers

            PreferencesManager.getInstance(fragment.getActivity().getApplicationContext()).setUnitMeasure(fragment.getActivity().getResources().getString(R.string.metric));

        } else {
            //miles

            PreferencesManager.getInstance(fragment.getActivity().getApplicationContext()).setUnitMeasure(fragment.getActivity().getResources().getString(R.string.imperial));
        }
        ActivityStatsThread thread = new ActivityStatsThread(fragment);
        thread.start();
        return false;
    }
}
