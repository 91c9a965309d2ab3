package be.cyvarix.suptrotters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.login.widget.LoginButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.viewpagerindicator.IconPageIndicator;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Scanner;

import be.cyvarix.suptrotters.viewpager.ITNonSwipeableViewPager;
import be.cyvarix.suptrotters.views.CenteredButton;
import be.cyvarix.suptrotters.views.PicturesViewPager;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Context themed = new ContextThemeWrapper(app, R.style.AppTheme);

    /** Inflates the layout and checks that each (id, type) pair is found as that type. */
    private View check(int layout, Object... idsAndTypes) {
        View root = LayoutInflater.from(themed).inflate(layout, new FrameLayout(themed), false);
        for (int i = 0; i < idsAndTypes.length; i += 2) {
            View v = root.findViewById((Integer) idsAndTypes[i]);
            String name = app.getResources().getResourceEntryName((Integer) idsAndTypes[i]);
            assertNotNull(name + " missing", v);
            assertTrue(name + " is a " + v.getClass(), ((Class<?>) idsAndTypes[i + 1]).isInstance(v));
        }
        return root;
    }

    @Test
    public void everyLayoutHoldsTheViewsItsScreenLooksUp() {
        check(R.layout.activity_main, R.id.login_button, LoginButton.class, R.id.login_email, EditText.class,
                R.id.login_password, EditText.class, R.id.login_signup_panel, FrameLayout.class,
                R.id.login_root, FrameLayout.class, R.id.login_scroll_layout, LinearLayout.class,
                R.id.login_touch_intercept, View.class, R.id.login_btn_switch_signup, Button.class,
                R.id.login_btn_login, Button.class, R.id.login_btn_reset_password, ImageView.class);
        check(R.layout.activity_map_view, R.id.mapview_container, FrameLayout.class);
        check(R.layout.activity_my_session_details, R.id.my_session_details_recycler_view, RecyclerView.class);
        check(R.layout.activity_new_session, R.id.view_pager, ITNonSwipeableViewPager.class,
                R.id.button_left, CenteredButton.class, R.id.button_right, CenteredButton.class,
                R.id.layout_button, LinearLayout.class, R.id.linear_social_network, LinearLayout.class,
                R.id.view_pager_indicator, IconPageIndicator.class, R.id.shareOnFacebook, CenteredButton.class,
                R.id.shareOnTwitter, CenteredButton.class);
        check(R.layout.fragment_activity_save, R.id.images_container, RecyclerView.class);
        check(R.layout.fragment_gear, R.id.e_radiogroup_paddle, RadioGroup.class, R.id.e_radiogroup_board, RadioGroup.class);
        check(R.layout.fragment_pictures, R.id.d_recyclerview, RecyclerView.class);
        check(R.layout.fragment_record_session, R.id.button_save_session, Button.class,
                R.id.button_stop_save_session, Button.class, R.id.textview_camera, TextView.class,
                R.id.textview_duration, TextView.class, R.id.textview_distance, TextView.class,
                R.id.textview_average_speed, TextView.class);
        check(R.layout.fragment_session_list, R.id.recyclerView, RecyclerView.class,
                R.id.list_empty_msg, TextView.class, R.id.swipe_refresh_layout, SwipeRefreshLayout.class);
        check(R.layout.fragment_session_stats, R.id.textview_time_spend, TextView.class,
                R.id.textview_total_average_speed, TextView.class, R.id.textview_total_distance, TextView.class,
                R.id.textview_count_session, TextView.class);
        check(R.layout.fragment_session_type, R.id.a_spinner_type_session, Spinner.class, R.id.commentInput, EditText.class);
        check(R.layout.fragment_sign_up, R.id.pager, ITNonSwipeableViewPager.class,
                R.id.iv_user_avatar, RoundedImageView.class, R.id.icons, IconPageIndicator.class);
        check(R.layout.fragment_sign_up_profile, R.id.et_country, EditText.class, R.id.et_anniversary, EditText.class,
                R.id.et_sex, EditText.class, R.id.ll_ready_to_join, View.class);
        check(R.layout.fragment_signup_form, R.id.signup_email, EditText.class,
                R.id.signup_password, EditText.class, R.id.signup_first_name, EditText.class,
                R.id.signup_last_name, EditText.class, R.id.email_error, TextView.class,
                R.id.names_layout, LinearLayout.class, R.id.root_layout, LinearLayout.class, R.id.signup_next, View.class);
        check(R.layout.fragment_spot, R.id.c_spinner_spot_name, Spinner.class, R.id.spot_tv, EditText.class);
        check(R.layout.overview_layout, R.id.id_view_pager_overview, PicturesViewPager.class);
        check(R.layout.recycler_session_details_header, R.id.session_details_spot, TextView.class,
                R.id.session_details_gps_image, ImageView.class, R.id.session_details_map_button, View.class);
        check(R.layout.row_header);
    }

    @Test
    public void numbersTheCodeUsesKeepTheirKinds() {
        // The spinner item layout that SpotAdapter and SessionTypeAdapter get, for an ArrayAdapter.
        assertEquals("layout", app.getResources().getResourceTypeName(2131755369));
        check(2131755369, android.R.id.text1, TextView.class);
        // Colours of the dialogs and of SpotFragment's Snackbar.
        assertEquals(app.getResources().getColor(R.color.theme_primary), app.getResources().getColor(2131689617));
        assertEquals(app.getResources().getColor(R.color.error_color), app.getResources().getColor(2131689473));
    }

    @Test
    public void stringsAndArtResolve() {
        assertEquals("Choose a picture", app.getString(R.string.kiesFoto));
        assertEquals("MB", app.getString(R.string.mb));
        int[] drawables = {R.drawable.default_user_pic, R.drawable.ic_fb_36dp, R.drawable.ic_twitter_36dp,
                R.drawable.ic_keyboard_arrow_left_white, R.drawable.ic_keyboard_arrow_right_white,
                R.drawable.ic_menu_close_mtrl_alpha, R.drawable.r_ic_flag_black_24dp, R.drawable.r_ripple_circle};
        for (int id : drawables) {
            Drawable d = themed.getResources().getDrawable(id, themed.getTheme());
            assertTrue(app.getResources().getResourceEntryName(id), d.getIntrinsicWidth() > 0);
        }
        // A gear choice looks different checked and unchecked.
        Drawable mark = themed.getResources().getDrawable(R.drawable.r_ripple_circle, themed.getTheme());
        mark.setState(new int[]{android.R.attr.state_checked});
        Drawable checked = mark.getCurrent();
        mark.setState(new int[0]);
        assertNotSame(checked, mark.getCurrent());
    }

    @Test
    public void countriesAssetIsTheIsoList() throws Exception {
        InputStream in = app.getAssets().open("countries.json");
        JSONObject countries = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        assertEquals("Belgium", countries.getString("BE"));
        assertEquals("Côte d’Ivoire", countries.getString("CI"));
        assertTrue(countries.length() > 240);
    }
}
