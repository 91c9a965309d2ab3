package be.cyvarix.suptrotters.models;

import java.util.Date;

import unnamed.bdd;

/**
 * Properties of entity SUBoard.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class SUBoardDao$Properties {
       /**
        * Ordinals 0 to 6 must match the column positions in createTable and the readEntity
        * offsets. Only Id is the key.
        */
       public final static bdd Id = new bdd(0, Long.class, "id", true, "_id");
    public final static bdd Name = new bdd(1, String.class, "name", false, "NAME");
    public final static bdd Image = new bdd(2, String.class, "image", false, "IMAGE");
    public final static bdd CreatedAt = new bdd(3, Date.class, "createdAt", false, "CREATED_AT");
    public final static bdd DeletedAt = new bdd(4, Date.class, "deletedAt", false, "DELETED_AT");
    public final static bdd UpdatedAt = new bdd(5, Date.class, "updatedAt", false, "UPDATED_AT");
    public final static bdd UserId = new bdd(6, Long.class, "userId", false, "USER_ID");
}
