package be.cyvarix.suptrotters.models;

import java.util.Date;

import de.greenrobot.dao.Property;

/**
 * Properties of entity SUBoard.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class SUBoardDao$Properties {
       /**
        * Ordinals 0 to 6 must match the column positions in createTable and the readEntity
        * offsets. Only Id is the key.
        */
       public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    public final static Property Image = new Property(2, String.class, "image", false, "IMAGE");
    public final static Property CreatedAt = new Property(3, Date.class, "createdAt", false, "CREATED_AT");
    public final static Property DeletedAt = new Property(4, Date.class, "deletedAt", false, "DELETED_AT");
    public final static Property UpdatedAt = new Property(5, Date.class, "updatedAt", false, "UPDATED_AT");
    public final static Property UserId = new Property(6, Long.class, "userId", false, "USER_ID");
}
