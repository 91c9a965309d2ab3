/*
 * Step-by-step flow for recording and sending a session, one page at a time in a ViewPager.
 * Swiping is enabled only in debug mode, so the Previous and Next buttons, whose listeners are
 * given this activity, move between pages. The pager adapter depends on whether the current user
 * owns both boards and paddles. onPageSelected adjusts the buttons, indicators and social-network
 * row for each page. The SessionSaved under construction survives recreation through the instance
 * state. Back leaves at once only from an untouched first page; otherwise it asks for
 * confirmation.
 */
package be.cyvarix.suptrotters.activities;

import android.os.Bundle;
import android.support.v4.app.FixedFragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.classes.SessionSaved;
import be.cyvarix.suptrotters.models.SUBoard;
import be.cyvarix.suptrotters.models.SUPaddle;
import be.cyvarix.suptrotters.models.SUUser;
import be.cyvarix.suptrotters.viewpager.ITNonSwipeableViewPager;
import be.cyvarix.suptrotters.views.CenteredButton;

import com.viewpagerindicator.IconPageIndicator;

import java.util.ArrayList;

import unnamed.PreviousClickListener;
import unnamed.NextClickListener;
import unnamed.ExitDialogListener;
import unnamed.WithBoardsPagerAdapter;
import unnamed.DefaultPagerAdapter;
import unnamed.RecordSessionFragment;
import unnamed.SessionFragment;
import unnamed.DialogBuilder;

public class NewSessionActivity extends SUActionBarActivity implements ViewPager.OnPageChangeListener {
    private FixedFragmentStatePagerAdapter mPagerAdapter;
    private ITNonSwipeableViewPager mViewPager;
    private LinearLayout mButtonsLayout, mLinearSocialNetwork;
    private CenteredButton mPreviousButton, mNextButton;
    /**
     * A new session on first creation; otherwise restored from "current_session", which
     * onSaveInstanceState writes.
     */
    private SessionSaved mCurrentSession;
    private IconPageIndicator mIndicators;
    /**
     * Built when the activity is constructed, before onCreate, so the listeners already exist when
     * the buttons are bound.
     */
    private View.OnClickListener onClickPrevious = new PreviousClickListener(this);
    private View.OnClickListener onClickNext = new NextClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_session);

        getSupportActionBar().setTitle(getResources().getString(R.string.session_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (savedInstanceState == null) {
            mCurrentSession = new SessionSaved();
        } else {
            mCurrentSession = savedInstanceState.getParcelable("current_session");
        }

        mViewPager = (ITNonSwipeableViewPager) findViewById(R.id.view_pager);
        mPreviousButton = (CenteredButton) findViewById(R.id.button_left);
        mNextButton = (CenteredButton) findViewById(R.id.button_right);
        mButtonsLayout = (LinearLayout) findViewById(R.id.layout_button);
        // onPageSelected is registered only after setCurrentItem(0), so it does not run for the
        // first page; these labels and the layout set that page's initial look.
        mPreviousButton.setText(getString(android.R.string.cancel));
        mNextButton.setText(getString(R.string.next));
        mPreviousButton.setCompoundDrawable(R.drawable.ic_keyboard_arrow_left_white, 0, 0, 0);
        mNextButton.setCompoundDrawable(0, 0, R.drawable.ic_keyboard_arrow_right_white, 0);
        mLinearSocialNetwork = (LinearLayout) findViewById(R.id.linear_social_network);

        SUUser currentSUUser = SupTrotters.getCurrentUser();
        // getCurrentUser may return a blank placeholder user; getGear results are null-checked
        // below.
        ArrayList<SUBoard> boards = currentSUUser.getGear(SUBoard.class);
        ArrayList<SUPaddle> paddles = currentSUUser.getGear(SUPaddle.class);
        // Both kinds of gear are needed: one board and no paddles still picks DefaultPagerAdapter.
        if (boards != null && boards.size() > 0 && paddles != null && paddles.size() > 0) {
            mPagerAdapter = new WithBoardsPagerAdapter(getSupportFragmentManager());
        } else {
            mPagerAdapter = new DefaultPagerAdapter(getSupportFragmentManager());
        }

        mPreviousButton.setOnClickListener(onClickPrevious);
        mNextButton.setOnClickListener(onClickNext);
        mViewPager.setCanScroll(SupTrotters.debugMode);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(0);

        setIndicators((IconPageIndicator) findViewById(R.id.view_pager_indicator));
        getIndicators().setViewPager(mViewPager);
        // The indicator registers itself on the pager in setViewPager and forwards page changes,
        // so the listener is set on it instead of on the pager.
        getIndicators().setOnPageChangeListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        int id = item.getItemId();

        switch (id) {
            case R.id.menu_settings:
                // The settings item is consumed without doing anything.
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    public ITNonSwipeableViewPager getViewPager() {
        return this.mViewPager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The Up arrow shows only on the first page, where Back can leave the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(position == 0);
        if (position == 0) {
            mButtonsLayout.setVisibility(View.INVISIBLE);
        } else {
            // Example with 5 pages: page 4 is the last and hides the indicators, while pages 1 to
            // 3 show them. On page 0 the indicator visibility is left as it was and the buttons
            // are hidden.
            mIndicators.setVisibility(position == mPagerAdapter.getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            mButtonsLayout.setVisibility(View.VISIBLE);
        }

        // Pages 0 and 1 show Cancel. The last page shows the send label and the social-network
        // row. Middle pages clear the Previous text, leaving only its arrow icon, and hide the row.
        if (position <= 1) {
            mPreviousButton.setText(getString(android.R.string.cancel));
            mLinearSocialNetwork.setVisibility(View.GONE);
        } else if (position == mPagerAdapter.getCount() - 1) {
            mNextButton.setText(getResources().getString(R.string.send_session));
            mLinearSocialNetwork.setVisibility(View.VISIBLE);
        } else {
            mPreviousButton.setText("");
            mNextButton.setText(getString(R.string.next));
            mLinearSocialNetwork.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void refreshFragments() {
        // The list can hold nulls for pages not yet created; every SessionFragment present gets
        // onBack.
        for (Fragment fragment : mPagerAdapter.getFragments()) {
            if (fragment != null && fragment instanceof SessionFragment) {
                ((SessionFragment) fragment).onBack();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("current_session", mCurrentSession);
    }

    @Override
    public void onBackPressed() {
        if (mViewPager.getCurrentItem() == 0) {
            // Page 0 must be a RecordSessionFragment in both adapters, or the cast fails. A page
            // not yet created counts as edited and brings up the dialog.
            RecordSessionFragment recordSessionFragment = (RecordSessionFragment) mPagerAdapter.getFragmentAtIndex(0);
            if (recordSessionFragment == null || recordSessionFragment.hasStartedEditing()) {
                showExitDialog();
            } else {
                if (SessionFragment.getCurrentActivity() != null) {
                    // A session held statically by SessionFragment is discarded before the screen
                    // closes.
                    SessionFragment.getCurrentActivity().discard();
                }
                super.onBackPressed();
            }
        } else {
            showExitDialog();
        }
    }

    private void showExitDialog() {
        // ExitDialogListener handles the yes and no answers.
        new DialogBuilder(this)
                .title(getResources().getString(R.string.exit_dialog))
                .colorRes(R.color.theme_primary)
                .content(getResources().getString(R.string.quit_dialog))
                .positiveText(android.R.string.yes)
                .negativeText(android.R.string.no)
                .callback(new ExitDialogListener(this))
                .build()
                .show();
    }

    public IconPageIndicator getIndicators() {
        return mIndicators;
    }

    /**
     * Set pager indicators
     *
     * @param iconPageIndicator IconPageIndicator
     */
    public void setIndicators(IconPageIndicator iconPageIndicator) {
        // onCreate sets this before onPageSelected can run, which calls setVisibility on it
        // directly.
        this.mIndicators = iconPageIndicator;
    }
}
