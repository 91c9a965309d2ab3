/*
 * Collects the sign-up page's email, password and names, wires focus, editor-action and Next
 * listeners to the fields, and fills in known values when the parent pager already holds a user.
 * The parent must be a SignUpPagerFragment: prefillFields reads its user, validateInput copies
 * accepted values into its profile, and showNextPage moves its pager on only after validation
 * passes. When a user exists, the password field is removed and not required.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.models.SUUser;

/**
 * This fragment is responsible for gathering new user information. It gathers the following pieces of information:
 * - eMail
 * - password
 * - firstname
 * - lastname
 * Input checking and validation is also taken care of here.
 */
public class SignUpFormFragment extends BaseFragment {
    /**
     * Package-visible because EmailFocusListener reads the typed address from it.
     */
    EditText mEmailField;
    private EditText mFirstNameField;
    private EditText mLastNameField;
    private EditText mPasswordField;
    TextView mEmailErrorTextView;
    private LinearLayout mNamesLinearLayout;
    private LinearLayout mRootLinearLayout;
    /**
     * The Next button handler; it calls showNextPage.
     */
    private View.OnClickListener onClickNext = new NextClickListener(this);

    public SignUpFormFragment() {
    }

    public static SignUpFormFragment newInstance() {
        return new SignUpFormFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_signup_form, container, false);
        return rootView;
    }

    /**
     * EmailFocusListener keeps this fragment and reads mEmailField only when focus changes, after
     * onViewCreated has set it.
     */
    public View.OnFocusChangeListener emailFocusListener = new EmailFocusListener(this);
    /**
     * Shared by the password field and both name fields.
     */
    public View.OnFocusChangeListener nameFocusListener = new FocusDelayListener(this);

    private TextView.OnEditorActionListener onEditorActionLastNameDone = new LastNameDoneListener(this);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEmailField = (EditText) view.findViewById(R.id.signup_email);
        mPasswordField = (EditText) view.findViewById(R.id.signup_password);
        mFirstNameField = (EditText) view.findViewById(R.id.signup_first_name);
        mLastNameField = (EditText) view.findViewById(R.id.signup_last_name);
        mEmailErrorTextView = (TextView) view.findViewById(R.id.email_error);
        mNamesLinearLayout = (LinearLayout) view.findViewById(R.id.names_layout);
        mRootLinearLayout = (LinearLayout) view.findViewById(R.id.root_layout);

        mEmailField.setOnFocusChangeListener(emailFocusListener);
        mPasswordField.setOnFocusChangeListener(nameFocusListener);
        mFirstNameField.setOnFocusChangeListener(nameFocusListener);
        mLastNameField.setOnFocusChangeListener(nameFocusListener);

        mLastNameField.setOnEditorActionListener(onEditorActionLastNameDone);

        view.findViewById(R.id.signup_next).setOnClickListener(onClickNext);

        // Runs last because it moves views that must already be found.
        prefillFields();
    }

    /**
     * Moves the parent pager to its second page, index 1, only when validateInput accepts. On
     * failure, validateInput has already shown the message.
     */
    final void showNextPage() {
        SignUpPagerFragment parent;
        parent = (SignUpPagerFragment) getParentFragment();
        if (validateInput()) {
            parent.getViewPager().setCurrentItem(1);
        }
    }

    public void prefillFields() {
        // Nothing changes when there is no parent or it holds no user.
        SignUpPagerFragment parent = (SignUpPagerFragment) getParentFragment();
        if (parent != null) {
            SUUser user = parent.getUser();
            if (user != null) {
                // An existing user is not asked for a password: the field leaves the layout, and
                // validateInput skips the password check.
                mRootLinearLayout.removeView(mPasswordField);
                // The last-name field moves from its row into the root layout, inserted before the
                // root's last two children; for example, with six children it goes in at index 4.
                LinearLayout parentView = (LinearLayout) mLastNameField.getParent();
                parentView.removeView(mLastNameField);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLastNameField.getLayoutParams();
                // The left, top and right margins are cleared; the bottom margin is kept.
                params.setMargins(0, 0, 0, params.bottomMargin);
                mLastNameField.setLayoutParams(params);
                mRootLinearLayout.addView(mLastNameField, mRootLinearLayout.getChildCount() - 2);

                // Values that are null, empty or the literal text "null" are not filled in.
                if (user.getFirstName() != null && !user.getFirstName().isEmpty() && !user.getFirstName().equals("null")) {
                    mFirstNameField.setText(user.getFirstName());
                }
                if (user.getLastName() != null && !user.getLastName().isEmpty() && !user.getLastName().equals("null")) {
                    mLastNameField.setText(user.getLastName());
                }
                // Email addresses containing "@facebook" are left for the user to type.
                if (user.getEmail() != null && !user.getEmail().isEmpty() && !user.getEmail().equals("null") && !user.getEmail().contains("@facebook")) {
                    mEmailField.setText(user.getEmail());
                }
            }
        }
    }

    /**
     * Checks run in this order: email, first name, last name, password. Only the first failure is
     * shown. The values are copied to the parent's profile only when every check passes.
     */
    public boolean validateInput() {
        boolean allOk = true;
        SignUpPagerFragment parent = (SignUpPagerFragment) getParentFragment();
        if (mEmailField.getText() == null || !ActivityFormatter.isValidEmail(mEmailField.getText().toString())) {
            ActivityFormatter.showMessage(getActivity(), getString(R.string.enter_valid_email));
            allOk = false;
        } else if (mFirstNameField.getText() == null || mFirstNameField.getText().length() == 0) {
            ActivityFormatter.showMessage(getActivity(), getString(R.string.enter_firstname));
            allOk = false;
        } else if (mLastNameField.getText() == null || mLastNameField.getText().length() == 0) {
            ActivityFormatter.showMessage(getActivity(), getString(R.string.enter_lastname));
            allOk = false;
        } else if (parent.getUser() == null && (mPasswordField.getText() == null || mPasswordField.getText().length() < 6)) {
            ActivityFormatter.showMessage(getActivity(), getString(R.string.password_too_short));
            allOk = false;
        } else {
            if (parent != null) {
                // The password is copied even for an existing user, from a field no longer in the
                // layout.
                parent.profile.setEmail(mEmailField.getText().toString());
                parent.profile.setPassword(mPasswordField.getText().toString());
                parent.profile.setFirstName(mFirstNameField.getText().toString());
                parent.profile.setLastName(mLastNameField.getText().toString());
            }
        }
        return allOk;
    }
}
