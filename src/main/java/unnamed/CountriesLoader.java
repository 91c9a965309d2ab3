/*
 * Runnable, started on its own thread by the sign-up fragment, that fills the fragment's country
 * list from the bundled countries.json asset. Each key/value pair of the top-level JSON object
 * becomes an SUCountry(key, value), and the list is then sorted with CountryNameComparator.
 */
package unnamed;

import be.cyvarix.suptrotters.models.SUCountry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

class CountriesLoader implements Runnable
{
	final SignUpPagerFragment	fragment;

	CountriesLoader(final SignUpPagerFragment signUpPagerFragment)
	{
		super();
		this.fragment = signUpPagerFragment;
	}

	@Override
	public void run()
	{
		final String countries = AppUtils.readAsset(this.fragment.getActivity(), "countries.json");
		if (countries != null)
		{
			JSONObject response;
			try
			{
				response = new JSONObject(countries);
				// The new list is assigned before it is filled, so after a JSONException it keeps
				// the entries added so far, unsorted. When readAsset returns null, the previous
				// list is left as it was.
				this.fragment.mCountries = new ArrayList<SUCountry>();
				for (@SuppressWarnings("unchecked")
				final Iterator<String> iter = response.keys(); iter.hasNext();)
				{
					final String key = iter.next();
					final String value = response.getString(key);
					if (key != null && value != null)
					{
						final SUCountry ctry = new SUCountry(key, value);
						this.fragment.mCountries.add(ctry);
					}
				}
				Collections.sort(this.fragment.mCountries, new CountryNameComparator());
			} catch (final JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
}
