/*
 * An ArrayAdapter whose getView and getDropDownView both let the superclass inflate or recycle the
 * row. Each then overwrites the row's text, which ArrayAdapter had set from toString, with the
 * name function applied to the item at that position. The row resource must inflate to a TextView,
 * because both views are cast to one.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.function.Function;

/**
 * Spinner adapter whose rows, shown and dropped down, each show the name of their item.
 */
class NameListAdapter<T> extends ArrayAdapter<T> {
    private final Function<T, String> mName;

    NameListAdapter(Context context, int resource, List<T> items, Function<T, String> name) {
        super(context, resource, items);
        mName = name;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return showName((TextView) super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return showName((TextView) super.getDropDownView(position, convertView, parent), position);
    }

    private TextView showName(TextView view, int position) {
        view.setText(mName.apply(getItem(position)));
        return view;
    }
}
