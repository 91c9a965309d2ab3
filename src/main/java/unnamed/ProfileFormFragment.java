/*
 * Second sign-up page, collecting country, gender and birth date. Touching a field opens a picker:
 * a country list dialog, a gender list dialog or a date picker. Each picker writes its choice back
 * into the field and into mCountry, isMale or the date. The parent SignUpPagerFragment supplies
 * the user to prefill from and the country list. It also holds the profile that validateAndSave
 * fills when ValidateClickListener handles the join button.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.models.SUCountry;
import be.cyvarix.suptrotters.models.SUUser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ProfileFormFragment extends BaseFragment implements View.OnTouchListener
{
	EditText			mCountryField;

	EditText			mBirthDateField;

	/**
	 * Start date for the pre-Lollipop date picker; while it is null the picker opens on today.
	 */
	Date				mDate;

	/**
	 * Set by GenderSelectListener, where dialog position 0 means male.
	 */
	boolean				isMale;

	SUCountry			mCountry;

	/**
	 * Built on first use and reused after that, so it keeps the country list the parent held when
	 * it was first opened.
	 */
	AppDialog		mCountriesDialog;

	private View.OnClickListener	onClickValidate	= new ValidateClickListener(this);

	EditText			mSexeField;

	private BirthDatePickerFragment	mDatePicker;

	public static ProfileFormFragment newInstance()
	{
		final ProfileFormFragment myFragment = new ProfileFormFragment();
		return myFragment;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_sign_up_profile, container, false);
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		this.mCountryField = (EditText) view.findViewById(R.id.et_country);
		this.mBirthDateField = (EditText) view.findViewById(R.id.et_anniversary);
		this.mSexeField = (EditText) view.findViewById(R.id.et_sex);
		this.mCountryField.setOnTouchListener(this);

		this.mBirthDateField.setOnTouchListener(this);
		this.mSexeField.setOnTouchListener(this);

		view.findViewById(R.id.ll_ready_to_join).setOnClickListener(this.onClickValidate);

		// Runs after the field lookups because fillFromUser writes into these views.
		this.fillFromUser();
	}

	/**
	 * Prefills the gender and birth date fields from the parent's user
	 */
	public void fillFromUser()
	{
		SignUpPagerFragment pFragment = (SignUpPagerFragment) this.getParentFragment();
		if (pFragment != null)
		{
			SUUser user = pFragment.getUser();
			if (user != null)
			{
				if (user.getGender() != null && !user.getGender().isEmpty())
				{
					// Any non-empty gender other than "male" is shown as female.
					this.mSexeField.setText(user.getGender().equals("male") ? getString(R.string.male)
							: getString(R.string.female));
				}
				// The literal text "null" is treated like a missing birth date.
				if (user.getBirthdate() != null && !user.getBirthdate().isEmpty() && !user.getBirthdate().equals("null"))
				{
					this.mBirthDateField.setText(user.getBirthdate());
				}
			}
		}
	}

	private void showDatePicker()
	{
		// Lollipop and later reuse one BirthDatePickerFragment bound to the birth date field.
		// Older versions build a new dialog each time, seeded with mDate or today's date, and
		// report through DatePickerCallback.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			if (this.mDatePicker == null)
			{
				this.mDatePicker = new BirthDatePickerFragment();
				this.mDatePicker.setEditText(this.mBirthDateField);
			}
			this.mDatePicker.show(getActivity().getSupportFragmentManager(), "datePicker");
		} else
		{
			final Calendar c = Calendar.getInstance();
			if (this.mDate != null)
			{
				c.setTime(this.mDate);
			}
			final DatePickerDialogFragment dialog = DatePickerDialogFragment.newInstance(new DatePickerCallback(this),
					c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
			dialog.show(getActivity().getSupportFragmentManager(), "date");
		}
	}

	private void showCountryDialog()
	{
		final SignUpPagerFragment pFragment = (SignUpPagerFragment) this.getParentFragment();
		final ArrayList<SUCountry> countries = pFragment.getCountries();
		if (this.mCountriesDialog == null)
		{
			this.mCountriesDialog = new DialogBuilder(getActivity()).colorRes(R.color.theme_primary)
					.title(R.string.select_country)
					.adapter(new CountryListAdapter(getActivity(), countries), new CountrySelectListener(this, countries))
					.build();
		}
		// Scrolls the list to the country chosen earlier, found with indexOf in the parent's list.
		if (this.mCountry != null && this.mCountriesDialog.getListView() != null)
		{
			this.mCountriesDialog.getListView().setSelection(countries.indexOf(this.mCountry));
		}
		this.mCountriesDialog.show();
	}

	private void showGenderDialog()
	{
		new DialogBuilder(getActivity())
				.colorRes(R.color.theme_primary)
				.title(getString(R.string.gender))
				.items(new String[]
				{ getString(R.string.male), getString(R.string.female) })
				.itemsCallback(new GenderSelectListener(this))
				.build().show();
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event)
	{
		// Only ACTION_UP opens a picker. Country and birth date touches on ACTION_UP return true
		// and consume the event. Every other case, including the gender field, returns false so
		// the EditText still receives it.
		if (v.getId() == R.id.et_country && event.getAction() == MotionEvent.ACTION_UP)
		{
			showCountryDialog();
		}
		else if (v.getId() == R.id.et_anniversary && event.getAction() == MotionEvent.ACTION_UP)
		{
			showDatePicker();
		}
		else
		{
			if (v.getId() == R.id.et_sex && event.getAction() == MotionEvent.ACTION_UP)
			{
				showGenderDialog();
			}
			return false;
		}
		return true;
	}

	/**
	 * Requires non-empty country and gender fields; for the first one that is empty, it shows a
	 * message and returns false. Otherwise it copies mCountry when set, the gender flag and a
	 * non-empty birth date into the parent's profile. It returns true even when there is no parent
	 * fragment.
	 */
	final boolean validateAndSave()
	{
		if (this.mCountryField.getText() != null && this.mCountryField.getText().length() != 0)
		{
			if (this.mSexeField.getText() != null && this.mSexeField.length() != 0)
			{
				final SignUpPagerFragment pFragment = (SignUpPagerFragment) this.getParentFragment();
				if (pFragment != null)
				{
					if (this.mCountry != null)
					{
						pFragment.profile.setCountry(this.mCountry);
					}
					pFragment.profile.setMale(this.isMale);
					if (this.mBirthDateField.length() > 0)
					{
						pFragment.profile.setBirthDate(this.mBirthDateField.getText().toString());
					}
				}
			} else
			{
				ActivityFormatter.showMessage(getActivity(), getString(R.string.error_choose_gender_please));
				return false;
			}
		} else
		{
			ActivityFormatter.showMessage(getActivity(), getString(R.string.error_choose_country_please));
			return false;
		}
		return true;
	}
}
