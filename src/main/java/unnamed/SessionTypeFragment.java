/*
 * Lets the user pick a session type from all stored types and enter a comment for the shared
 * current activity. The spinner and the comment field are filled from the activity when the view
 * is created. Each spinner selection is written and saved at once via update(). submitSession
 * stores the comment and type before deferring to the base class.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.models.SUTypeSession;

import java.util.List;

public class SessionTypeFragment extends SessionFragment implements AdapterView.OnItemSelectedListener {


    private Spinner mSpinnerTypeSession;
    private EditText mTextComment;
    private List<SUTypeSession> mSessionTypes;

    public SessionTypeFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_session_type, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSpinnerTypeSession = (Spinner) view.findViewById(R.id.a_spinner_type_session);
        mSpinnerTypeSession.setOnItemSelectedListener(this);
        mTextComment = (EditText) view.findViewById(R.id.commentInput);
        loadSessionTypes();

        // Only a non-empty saved comment replaces the field's text.
        if(currentActivity.getComment() != null && !currentActivity.getComment().isEmpty()) {
            mTextComment.setText(currentActivity.getComment());
        }

        SUTypeSession typeSession = currentActivity.getTypeSession();
        if(typeSession != null) {
            // Selects by position in the loaded list, so it relies on SUTypeSession equality to
            // find the activity's type.
            mSpinnerTypeSession.setSelection(mSessionTypes.indexOf(typeSession));
        }

    }

    @Override
    public boolean submitSession() {
        // The comment is saved exactly as typed, including an empty string.
        currentActivity.setComment(mTextComment.getText().toString());
        // Reads the selected item, so the adapter must hold SUTypeSession objects.
        SUTypeSession type = (SUTypeSession) mSpinnerTypeSession.getSelectedItem();
        currentActivity.setSessionTypeId(type.getId());
        return super.submitSession();
    }

    public void loadSessionTypes() {
        // Loads every stored session type, in the DAO's default order.
        mSessionTypes = SupTrotters.daoSession.getSUTypeSessionDao().loadAll();
        if(mSessionTypes != null) {
            SessionTypeAdapter adapter = new SessionTypeAdapter(getActivity(), R.layout.spinner_item, mSessionTypes);
            mSpinnerTypeSession.setAdapter(adapter);
            if(currentActivity.getTypeSession() != null){
                mSpinnerTypeSession.setSelection(currentActivity.getTypeSession().getId().intValue());
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the item rather than using the position, then calls update() on the activity so
        // the choice is written without waiting for submit.
        SUTypeSession type = (SUTypeSession) mSpinnerTypeSession.getSelectedItem();
        currentActivity.setSessionTypeId(type.getId());
        currentActivity.update();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
