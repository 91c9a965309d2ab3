package unnamed;

import android.content.Context;

import be.cyvarix.suptrotters.models.SUTypeSession;

import java.util.List;

/**
 * Spinner adapter of the session types; each row shows the type's name.
 */
public class SessionTypeAdapter extends NameListAdapter<SUTypeSession> {

    public SessionTypeAdapter(Context context, int resource, List<SUTypeSession> types) {
        super(context, resource, types, SUTypeSession::getName);
    }
}
