package unnamed;

import android.view.View;

import be.cyvarix.suptrotters.R;

class ItemSelectedToastListener implements ItemChosenListener {
    final SessionStatsFragment fragment;

    ItemSelectedToastListener(SessionStatsFragment fragment) {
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
