package unnamed;

/**
 * Click on the sync button of an unsent session: hands the row's position to the adapter's sync
 * listener.
 */
class SynchroClickListener extends ActivityClickListener {

    SynchroClickListener(ActivityListAdapter adapter, int position) {
        super(adapter.mButtonSynchro, position);
    }
}
