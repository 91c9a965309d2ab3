package be.cyvarix.suptrotters.models;

import java.util.Date;

import unnamed.bdd;

/**
 * Properties of entity SUGps.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class SUGpsDao$Properties {
       /**
        * Ordinals 0 to 5 must match the createTable positions and the readEntity offsets. Sent is
        * stored as INTEGER 1 or 0.
        */
       public final static bdd Id = new bdd(0, Long.class, "id", true, "_id");
    public final static bdd Path = new bdd(1, String.class, "path", false, "PATH");
    public final static bdd Sent = new bdd(2, Boolean.class, "sent", false, "SENT");
    public final static bdd CreatedAt = new bdd(3, Date.class, "createdAt", false, "CREATED_AT");
    public final static bdd DeletedAt = new bdd(4, Date.class, "deletedAt", false, "DELETED_AT");
    public final static bdd UpdatedAt = new bdd(5, Date.class, "updatedAt", false, "UPDATED_AT");
}
