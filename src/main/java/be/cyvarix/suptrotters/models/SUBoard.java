package be.cyvarix.suptrotters.models;

import android.os.Parcel;

import java.util.Date;

import unnamed.BoardParcelCreator;

/**
 * A board of the user, stored in SUBOARD.
 */
public class SUBoard extends SUSupGear {

    public static final Creator<SUBoard> CREATOR = new BoardParcelCreator();

    public SUBoard() {
    }

    public SUBoard(Long id, String name, String image, Date createdAt, Date deletedAt, Date updatedAt, Long userId) {
        super(id, name, image, createdAt, deletedAt, updatedAt, userId);
    }

    public SUBoard(Parcel parcel, BoardParcelCreator creator) {
        super(parcel);
    }
}
