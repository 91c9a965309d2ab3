/*
 * Sign-up screen that hosts a two-page pager, the avatar view and the country list. When the view
 * is created, it wires the pager to its icon indicator, starts loading countries on a background
 * thread and loads the avatar of the user passed in the arguments. It builds on
 * BaseImageFragment's image flow: tapping the avatar offers camera or gallery, and getImageView
 * records the chosen path in profile. setUser replaces the user later and refreshes the avatar and
 * both pages.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.models.SUCountry;
import be.cyvarix.suptrotters.models.SUUser;
import be.cyvarix.suptrotters.viewpager.ITNonSwipeableViewPager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.viewpagerindicator.IconPageIndicator;

import java.util.ArrayList;

/**
 * Hosts the two sign-up pages and the avatar. profile collects the values entered across both
 * pages.
 */
public class SignUpPagerFragment extends BaseImageFragment implements View.OnClickListener
{
	/**
	 * Holds the two pages: index 0 is the SignUpFormFragment and index 1 the ProfileFormFragment,
	 * as the casts in setUser expect.
	 */
	private SignUpPagerAdapter							mAdapter;

	private SUUser										mUser;

	/**
	 * Assigned by CountriesLoader on its own thread; null until the loader sets it.
	 */
	ArrayList<SUCountry>					mCountries;

	private ITNonSwipeableViewPager					mViewPager;

	public UserProfile profile	= new UserProfile();

	RoundedImageView										mImageView;

	public static SignUpPagerFragment newInstance()
	{
		final SignUpPagerFragment myFragment = new SignUpPagerFragment();

		final Bundle args = new Bundle();

		myFragment.setArguments(args);

		return myFragment;
	}

	public static SignUpPagerFragment newInstanceForUser(final SUUser user)
	{
		final SignUpPagerFragment myFragment = new SignUpPagerFragment();

		final Bundle args = new Bundle();

		// Read back in onCreate under the same "user" key.
		args.putParcelable("user", user);

		myFragment.setArguments(args);

		return myFragment;
	}

	/** Reads the user passed in the arguments, if any. */
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		final Bundle bundle = this.getArguments();
		if (bundle != null)
		{
			this.mUser = bundle.getParcelable("user");
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_sign_up, container, false);
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		this.mViewPager = (ITNonSwipeableViewPager) view.findViewById(R.id.pager);
		this.mImageView = (RoundedImageView) view.findViewById(R.id.iv_user_avatar);
		this.mAdapter = new SignUpPagerAdapter(this.getChildFragmentManager());
		this.mViewPager.setAdapter(this.mAdapter);
		this.mViewPager.setCanScroll(true);

		this.mImageView.setOnClickListener(this);

		final IconPageIndicator indicator = (IconPageIndicator) view.findViewById(R.id.icons);

		indicator.setViewPager(this.mViewPager);

		// A user whose email lacks "@facebook" is locked onto the profile page: swiping is turned
		// off, page 1 is shown and the page indicator is hidden.
		if (this.mUser != null && this.mUser.getEmail() != null && !this.mUser.getEmail().contains("@facebook")) {
			this.mViewPager.setCanScroll(false);
			this.mViewPager.setCurrentItem(1);
			indicator.setVisibility(View.GONE);
		}
		this.loadCountries();
		this.mImageView.setOnTouchListener(new PressScaleTouchListener());

		// Tracks the screen only on a fresh creation, not after a restore from saved state.
		if (savedInstanceState == null && this.isAdded() && this.getActivity() != null)
		{
			ActivityFormatter.trackScreen(this.getActivity(), "SignUp");
		}
		loadAvatar();
	}

	private void loadAvatar()
	{
		// A user with an avatar path gets the remote image, and tapping is disabled so it can't be
		// replaced; if the load fails, AvatarLoadListener shows the default picture. Without an
		// avatar path, the default picture is shown and tapping opens the image source dialog.
		if (this.mUser != null && this.mUser.getPathAvatar() != null)
		{
			this.mImageView.setClickable(false);
			SupTrotters.imageLoader.displayImage("http://media.example" + this.mUser.getPathAvatar(),
					this.mImageView, new AvatarLoadListener(this));
		}
		else
		{
			this.mImageView.setClickable(true);
			this.mImageView.setImageResource(R.drawable.default_user_pic);
		}
	}

	@Override
	public void onClick(final View v)
	{
		if (v.getId() == R.id.iv_user_avatar)
		{
			// false is passed on to the image chooser as its thumbnail flag.
			this.showImageSourceDialog(false);
		}
	}

	@Override
	public ImageView getImageView(final String imagePath)
	{
		this.profile.setImagePath(imagePath);
		this.mImageView.setBorderColor(Color.WHITE);
		// Border of 2.5 dp, converted to pixels for the screen density.
		this.mImageView.setBorderWidth((float) AppUtils.dpToPx(this.getActivity(), 2.5f));
		return this.mImageView;
	}

	private void loadCountries()
	{
		final Thread thread = new Thread(new CountriesLoader(this));
		thread.start();
	}

	public ArrayList<SUCountry> getCountries()
	{
		return this.mCountries;
	}

	public Fragment getPage(final int index)
	{
		return this.mAdapter.getFragmentAtIndex(index);
	}

	public ViewPager getViewPager()
	{
		return this.mViewPager;
	}

	public SUUser getUser()
	{
		return this.mUser;
	}

	public void setUser(final SUUser user)
	{
		this.mUser = user;
		loadAvatar();
		// Pages the adapter has not created yet come back null and are skipped.
		final SignUpFormFragment form = (SignUpFormFragment) this.mAdapter.getFragmentAtIndex(0);
		if (form != null)
		{
			form.prefillFields();
		}
		final ProfileFormFragment profileForm = (ProfileFormFragment) this.mAdapter.getFragmentAtIndex(1);
		if (profileForm != null)
		{
			profileForm.fillFromUser();
		}
	}

}
