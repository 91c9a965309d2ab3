/*
 * Click handler for the join button on the profile page. It validates the first page and then the
 * profile page, and copies the entered details into an existing user if there is one. It then
 * shows a progress dialog and sends either a profile update or a new registration.
 */
package unnamed;

import android.view.View;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.models.SUUser;
import be.cyvarix.suptrotters.network.ApiRetriever;

class ValidateClickListener implements View.OnClickListener
{
	final ProfileFormFragment	fragment;

	ValidateClickListener(final ProfileFormFragment profileFormFragment)
	{
		super();
		this.fragment = profileFormFragment;
	}

	@Override
	public void onClick(final View v)
	{
		final SignUpPagerFragment pFragment = (SignUpPagerFragment) this.fragment.getParentFragment();
		final SignUpFormFragment firstPage = (SignUpFormFragment) pFragment.getPage(0);
		// An invalid first page sends the pager back to page 0 and stops; when the first page
		// doesn't exist yet, this check is skipped.
		if (firstPage != null && !firstPage.validateInput())
		{
			pFragment.getViewPager().setCurrentItem(0);
			return;
		}
		// get user information from pages
		if (this.fragment.validateAndSave())
		{
			final SignUpPagerFragment parent = (SignUpPagerFragment) this.fragment.getParentFragment();
			final SUUser user = parent.getUser();
			// Only an existing user is updated here; without one, the profile object itself goes
			// to registerUser.
			if (user != null)
			{
				user.setBirthdate(this.fragment.mBirthDateField.getText().toString());
				user.setEmail(pFragment.profile.getEmail());
				user.setFirstName(pFragment.profile.getFirstName());
				user.setLastName(pFragment.profile.getLastName());
			}
			final AppDialog dialog = new DialogBuilder(this.fragment.getActivity())
					.colorRes(R.color.theme_primary).title(R.string.please_wait).content(R.string.signing_up).build();
			dialog.show();
			if (parent != null)
			{
				final UserSaveCallback saveCallback = new UserSaveCallback(this, this.fragment.getActivity(),
						true, dialog, pFragment);
				if (user != null)
				{
					// The country code is sent as null when no country was picked in the dialog,
					// and SignUpCallback handles the reply.
					ApiRetriever.getInstance().updateProfile(
							this.fragment.getActivity(),
							user,
							this.fragment.mCountry != null ? this.fragment.mCountry.getCode() : null,
							new SignUpCallback(this, this.fragment.getActivity(), true, dialog));
				} else
				{
					ApiRetriever.getInstance().registerUser(this.fragment.getActivity(),
							pFragment.profile, saveCallback);
				}
			}
		}
	}
}
