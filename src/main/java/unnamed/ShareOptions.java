/*
 * Holder that pairs an SUActivity with two share flags. All three values are set in the
 * constructor and can only be read afterward, since the class has no setters.
 */
package unnamed;

import be.cyvarix.suptrotters.models.SUActivity;

public class ShareOptions {

	private SUActivity activity;
	private boolean shareOnFacebook;
	private boolean shareOnTwitter;
	
	public ShareOptions(SUActivity activity, boolean shareOnFacebook, boolean shareOnTwitter) {
		super();
		this.activity = activity;
		this.shareOnFacebook = shareOnFacebook;
		this.shareOnTwitter = shareOnTwitter;
	}

	public SUActivity getActivity() {
		return activity;
	}

	public boolean isShareOnFacebook() {
		return shareOnFacebook;
	}

	public boolean isShareOnTwitter() {
		return shareOnTwitter;
	}

	
}
