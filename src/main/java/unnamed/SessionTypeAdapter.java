package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import be.cyvarix.suptrotters.models.SUTypeSession;

import java.util.List;

/**
 * Spinner adapter of the session types; each row shows the type's name.
 */
public class SessionTypeAdapter extends ArrayAdapter<SUTypeSession> {

    public SessionTypeAdapter(Context context, int resource, List<SUTypeSession> types) {
        super(context, resource, types);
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
