package unnamed;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A dialog fragment holding the platform date picker, opened at the given date and reporting the
 * picked one to its callback.
 */
public class DatePickerDialogFragment extends DialogFragment {
    private static final String ARG_YEAR = "year";
    private static final String ARG_MONTH = "month";
    private static final String ARG_DAY = "day";

    private DatePickerDialog.OnDateSetListener mCallback;

    /**
     * month counts from 0, as in Calendar.
     */
    public static DatePickerDialogFragment newInstance(DatePickerDialog.OnDateSetListener callback, int year, int month, int day) {
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_YEAR, year);
        args.putInt(ARG_MONTH, month);
        args.putInt(ARG_DAY, day);
        fragment.setArguments(args);
        fragment.mCallback = callback;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        return new DatePickerDialog(getActivity(), mCallback, args.getInt(ARG_YEAR), args.getInt(ARG_MONTH),
                args.getInt(ARG_DAY));
    }
}
