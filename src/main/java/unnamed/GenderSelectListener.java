/*
 * Handles a pick in the gender dialog by copying the item's text into the gender field and setting
 * the male flag.
 */
package unnamed;

import android.view.View;

class GenderSelectListener implements ListSelectionCallback
{
	final ProfileFormFragment	fragment;

	GenderSelectListener(final ProfileFormFragment profileFormFragment)
	{
		super();
		this.fragment = profileFormFragment;
	}

	@Override
	public void onSelection(final AppDialog dialog, final View itemView, final int position, final CharSequence text)
	{
		this.fragment.mSexeField.setText(text);
		// Position 0 means male because showGenderDialog lists male first, then female.
		this.fragment.isMale = position == 0;
	}
}
