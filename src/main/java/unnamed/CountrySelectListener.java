/*
 * Handles a pick in the country dialog. It takes the country at the chosen position from the same
 * list the dialog's adapter shows, so positions match. It then stores the country on the profile
 * form and in the parent's profile, closes the dialog and writes the country's name into the
 * field.
 */
package unnamed;

import android.view.View;

import be.cyvarix.suptrotters.models.SUCountry;

import java.util.ArrayList;

class CountrySelectListener implements ListSelectionCallback
{
	final ProfileFormFragment			fragment;

	final ArrayList<SUCountry>	countries;

	CountrySelectListener(final ProfileFormFragment profileFormFragment, final ArrayList<SUCountry> countries)
	{
		super();
		this.fragment = profileFormFragment;
		this.countries = countries;
	}

	@Override
	public void onSelection(final AppDialog dialog, final View itemView, final int position, final CharSequence text)
	{
		this.fragment.mCountry = this.countries.get(position);
		((SignUpPagerFragment) this.fragment.getParentFragment()).profile.setCountry(this.fragment.mCountry);
		this.fragment.mCountriesDialog.dismiss();
		this.fragment.mCountryField.setText(this.fragment.mCountry.getName());
	}
}
