package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import be.cyvarix.suptrotters.models.SUCountry;

import java.util.ArrayList;

/**
 * Lists the countries of the country dialog by name, in the order of the given list.
 */
class CountryListAdapter extends ArrayAdapter<SUCountry> {

    CountryListAdapter(Context context, ArrayList<SUCountry> countries) {
        super(context, android.R.layout.simple_list_item_1, countries);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getName());
        return view;
    }
}
