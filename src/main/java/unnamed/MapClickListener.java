package unnamed;

/**
 * Click on the map button of a row: hands the row's position to the adapter's map listener.
 */
class MapClickListener extends ActivityClickListener {

    MapClickListener(ActivityListAdapter adapter, int position) {
        super(adapter.mButtonMap, position);
    }
}
