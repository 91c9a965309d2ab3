package unnamed;

import android.content.Context;

import be.cyvarix.suptrotters.models.SUSpot;

import java.util.ArrayList;

/**
 * Spinner adapter of the spots; each row shows the spot's name.
 */
public class SpotAdapter extends NameListAdapter<SUSpot> {

    public SpotAdapter(Context context, int resource, ArrayList<SUSpot> spots) {
        super(context, resource, spots, SUSpot::getName);
    }
}
