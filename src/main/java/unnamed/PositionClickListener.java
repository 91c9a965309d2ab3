/*
 * Remembers its position and on click opens the overview at position minus one, so position 3
 * opens 2.
 */
package unnamed;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
	final HeaderPictureAdapter owner;
	final int position;

	PositionClickListener(final HeaderPictureAdapter owner, final int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		owner.mListenerPicture.openOverview(position - 1);
	}
}
