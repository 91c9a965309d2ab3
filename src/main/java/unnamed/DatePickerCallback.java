package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Keeps the date picked in DatePickerDialogFragment as the profile's birth date and shows it in
 * the birth date field, as BirthDatePickerFragment does.
 */
class DatePickerCallback implements DatePickerDialog.OnDateSetListener {
    final ProfileFormFragment fragment;

    DatePickerCallback(ProfileFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day);
        fragment.mDate = c.getTime();
        fragment.mBirthDateField.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(fragment.mDate));
    }
}
