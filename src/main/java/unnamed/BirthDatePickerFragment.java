package unnamed;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.EditText;

import be.cyvarix.suptrotters.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date picker fragment, must have a set view in order to display the selected date in the view
 *
 */
public class BirthDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

	/**
	 * setEditText must be called before a date is picked, because onDateSet writes to it without a
	 * null check.
	 */
	private EditText mEditText;
	private Date mDate;
	
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the selected date, or the date 15 years ago, as the default date in the picker
        final Calendar c = Calendar.getInstance();
        
        if (mDate != null) {
        	c.setTime(mDate);
        } else {
        	// Keeps today's month and day, only going back 15 years.
        	c.set(Calendar.YEAR, c.get(Calendar.YEAR) - 15);
        }

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(),
                  R.style.DatePicker,
                  this,
                  c.get(Calendar.YEAR),
                  c.get(Calendar.MONTH),
                  c.get(Calendar.DAY_OF_MONTH));
    }

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		final Calendar c = Calendar.getInstance();
		// Time of day stays at the current time, and only year, month and day are replaced.
		c.set(Calendar.YEAR, year);
		// Both DatePicker and Calendar count months from 0, so March arrives as 2.
		c.set(Calendar.MONTH, month);
		c.set(Calendar.DAY_OF_MONTH, day);
		
		// Kept so a later onCreateDialog on this instance opens at the picked date.
		mDate = c.getTime();
		
		// 5 March 2001 shows as 05/03/2001.
		mEditText.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(mDate));
	}
	
	public void setEditText(EditText editText) {
		mEditText = editText;
	}

}
