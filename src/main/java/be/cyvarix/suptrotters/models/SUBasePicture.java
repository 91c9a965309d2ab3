/*
 * Picture model built on SUObject; each of its four file-path getters, thumbnails included,
 * returns an empty string.
 */
package be.cyvarix.suptrotters.models;

public class SUBasePicture extends SUObject{

    public String getLocalFilePath() {
        return "";
    }

    public String getFilePath(){
        return "";
    }

    public String getLocalFilePathThumb() {
        return "";
    }

    public String getFilePathThumb(){
        return "";
    }
}
