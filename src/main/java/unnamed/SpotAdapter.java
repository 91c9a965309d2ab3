package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import be.cyvarix.suptrotters.models.SUSpot;

import java.util.ArrayList;

/**
 * Spinner adapter of the spots; each row shows the spot's name.
 */
public class SpotAdapter extends ArrayAdapter<SUSpot> {

    public SpotAdapter(Context context, int resource, ArrayList<SUSpot> spots) {
        super(context, resource, spots);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}
