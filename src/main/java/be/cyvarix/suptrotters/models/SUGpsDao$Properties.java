package be.cyvarix.suptrotters.models;

import java.util.Date;

import de.greenrobot.dao.Property;

/**
 * Properties of entity SUGps.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class SUGpsDao$Properties {
       /**
        * Ordinals 0 to 5 must match the createTable positions and the readEntity offsets. Sent is
        * stored as INTEGER 1 or 0.
        */
       public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Path = new Property(1, String.class, "path", false, "PATH");
    public final static Property Sent = new Property(2, Boolean.class, "sent", false, "SENT");
    public final static Property CreatedAt = new Property(3, Date.class, "createdAt", false, "CREATED_AT");
    public final static Property DeletedAt = new Property(4, Date.class, "deletedAt", false, "DELETED_AT");
    public final static Property UpdatedAt = new Property(5, Date.class, "updatedAt", false, "UPDATED_AT");
}
