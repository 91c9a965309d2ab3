/*
 * Carries one session's data, such as its date, photos, spot, gear and recorded locations, between
 * Android components by flattening itself into a Parcel. writeToParcel and the private Parcel
 * constructor form a pair: every field is written and read back in exactly the same sequence. Any
 * field that is added, removed or reordered must therefore change in both places together. CREATOR
 * rebuilds instances from a parcel, and the no-argument constructor gives an empty object with an
 * empty photo list.
 */
package be.cyvarix.suptrotters.classes;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import be.cyvarix.suptrotters.models.SUBoard;
import be.cyvarix.suptrotters.models.SUPaddle;
import be.cyvarix.suptrotters.models.SUSpot;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.SessionSavedCreator;

/**
 * Class SessionSaved : holds the data of a session and can be passed as a Parcelable
 */
public class SessionSaved implements Parcelable {
    public static final Creator<SessionSaved> CREATOR = new SessionSavedCreator();
    private Date mDateSession;
    private String mPathFile = "";
    private LatLng mLastLocation;
    private String spotName = "";
    private String mAddressLocation = "";
    private List<String> mPathPhotos;
    private String mSpotId = "";
    private String mComment = "";
    private Integer mSessionType = -1;
    private String mSessionName = "";
    private float mDureeSession;
    private Float mDistanceKm;
    private String mCodePays = "";
    private SUSpot mSpot;
    private SUPaddle mPaddle;
    private SUBoard mBoard;
    private String mCountry = "";
    private ArrayList<Location> mListLocation;
    private Boolean mSessionStarting = false;


    /**
     * Public entry point that takes the creator; the creator argument is ignored, and all the
     * reading is done by the private parcel constructor.
     */
    public SessionSaved(Parcel in, SessionSavedCreator creator) {
        this(in);
    }

    public SessionSaved(){
        this.setPathPhotos(new ArrayList<String>());
    }

    private SessionSaved(Parcel in) {
        long dateMillis = in.readLong();
        // -1 is the marker written for a missing date, so a null date survives the round trip; a
        // real date of exactly one millisecond before the epoch would also come back as null.
        mDateSession = dateMillis == -1 ? null : new Date(dateMillis);
        mPathFile = in.readString();
        mLastLocation = in.readParcelable(LatLng.class.getClassLoader());
        spotName = in.readString();
        mAddressLocation = in.readString();
        this.mPathPhotos = new ArrayList<>();
        in.readList(mPathPhotos, String.class.getClassLoader());
        mSpotId = in.readString();
        mComment = in.readString();
        mSessionType = (Integer) in.readValue(Integer.class.getClassLoader());
        mSessionName = in.readString();
        // The value is read as a boxed Float and unboxed into the primitive field; the writer
        // boxes the float with writeValue, so the two sides match.
        mDureeSession =(Float) in.readValue(Float.class.getClassLoader());
        mDistanceKm = (Float) in.readValue(Float.class.getClassLoader());
        mCodePays = in.readString();
        mSpot = in.readParcelable(SUSpot.class.getClassLoader());
        mPaddle = in.readParcelable(SUPaddle.class.getClassLoader());
        mBoard = in.readParcelable(SUBoard.class.getClassLoader());
        mCountry = in.readString();
        mListLocation = new ArrayList<>();
        in.readList(mListLocation, Location.class.getClassLoader());
        mSessionStarting = (Boolean) in.readValue(Boolean.class.getClassLoader());

    }

    public void setPathPhotos(List<String> pathPhotos) {
        this.mPathPhotos = pathPhotos;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes -1 instead of a timestamp when no date is set; the parcel constructor turns -1
        // back into null.
        dest.writeLong(mDateSession != null ? mDateSession.getTime() : -1L);
        dest.writeString(mPathFile);
        dest.writeParcelable(mLastLocation, flags);
        dest.writeString(spotName);
        dest.writeString(mAddressLocation);
        dest.writeList(mPathPhotos);
        dest.writeString(mSpotId);
        dest.writeString(mComment);
        dest.writeValue(mSessionType);
        dest.writeString(mSessionName);
        dest.writeValue(mDureeSession);
        dest.writeValue(mDistanceKm);
        dest.writeString(mCodePays);
        dest.writeParcelable(mSpot, 0);
        dest.writeParcelable(mPaddle, 0);
        dest.writeParcelable(mBoard, 0);
        dest.writeString(mCountry);
        dest.writeList(mListLocation);
        dest.writeValue(mSessionStarting);
    }
}
