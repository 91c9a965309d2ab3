package be.cyvarix.suptrotters.models;

import android.os.Parcel;

/**
 * A picture of a saved activity, stored in SUPICTURE: idNetwork, pathThumb and pathPicture come
 * from the server once uploaded, pathLocal is the file on the device.
 */
public class SUPicture extends SUBasePicture {

    public static final Creator<SUPicture> CREATOR = new Creator<SUPicture>() {
        @Override
        public SUPicture createFromParcel(Parcel source) {
            return new SUPicture((Long) source.readValue(Long.class.getClassLoader()),
                    (Long) source.readValue(Long.class.getClassLoader()), source.readString(), source.readString(),
                    source.readString(), (Long) source.readValue(Long.class.getClassLoader()));
        }

        @Override
        public SUPicture[] newArray(int size) {
            return new SUPicture[size];
        }
    };

    private Long id;
    private Long idNetwork;
    private String pathThumb;
    private String pathPicture;
    private String pathLocal;
    private Long activityId;

    public SUPicture() {
    }

    public SUPicture(Long id, Long idNetwork, String pathThumb, String pathPicture, String pathLocal, Long activityId) {
        this.id = id;
        this.idNetwork = idNetwork;
        this.pathThumb = pathThumb;
        this.pathPicture = pathPicture;
        this.pathLocal = pathLocal;
        this.activityId = activityId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(idNetwork);
        dest.writeString(pathThumb);
        dest.writeString(pathPicture);
        dest.writeString(pathLocal);
        dest.writeValue(activityId);
    }

    @Override
    public String getLocalFilePath() {
        return pathLocal;
    }

    @Override
    public String getFilePath() {
        return pathPicture;
    }

    /** The device keeps no separate thumb, so the local file stands for it. */
    @Override
    public String getLocalFilePathThumb() {
        return pathLocal;
    }

    @Override
    public String getFilePathThumb() {
        return pathThumb;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getIdNetwork() {
        return idNetwork;
    }

    public void setIdNetwork(Long idNetwork) {
        this.idNetwork = idNetwork;
    }

    public String getPathThumb() {
        return pathThumb;
    }

    public void setPathThumb(String pathThumb) {
        this.pathThumb = pathThumb;
    }

    public String getPathPicture() {
        return pathPicture;
    }

    public void setPathPicture(String pathPicture) {
        this.pathPicture = pathPicture;
    }

    public String getPathLocal() {
        return pathLocal;
    }

    public void setPathLocal(String pathLocal) {
        this.pathLocal = pathLocal;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }
}
