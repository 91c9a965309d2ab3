package unnamed;

import be.cyvarix.suptrotters.models.SUActivity;

/**
 * Set only in the constructor and never changed afterwards. The flags pick which networks to share
 * the activity on.
 */
public class ShareOptions {

	private SUActivity activity;
	private boolean sharenFacebook;
	private boolean shareOnTwitter;
	
	public ShareOptions(SUActivity activity, boolean sharenFacebook, boolean shareOnTwitter) {
		super();
		this.activity = activity;
		// sharenFacebook backs isShareOnFacebook.
		this.sharenFacebook = sharenFacebook;
		this.shareOnTwitter = shareOnTwitter;
	}

	public SUActivity getActivity() {
		return activity;
	}

	public boolean isShareOnFacebook() {
		return sharenFacebook;
	}

	public boolean isShareOnTwitter() {
		return shareOnTwitter;
	}

	
}
