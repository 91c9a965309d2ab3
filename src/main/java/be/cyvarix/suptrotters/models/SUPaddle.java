package be.cyvarix.suptrotters.models;

import android.os.Parcel;

import java.util.Date;

/**
 * A paddle of the user, stored in SUPADDLE.
 */
public class SUPaddle extends SUSupGear {

    public static final Creator<SUPaddle> CREATOR = new Creator<SUPaddle>() {
        @Override
        public SUPaddle createFromParcel(Parcel source) {
            return new SUPaddle(source);
        }

        @Override
        public SUPaddle[] newArray(int size) {
            return new SUPaddle[size];
        }
    };

    public SUPaddle() {
    }

    public SUPaddle(Long id, String name, String image, Date createdAt, Date deletedAt, Date updatedAt, Long userId) {
        super(id, name, image, createdAt, deletedAt, updatedAt, userId);
    }

    private SUPaddle(Parcel in) {
        super(in);
    }
}
