package be.cyvarix.suptrotters.network;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the message of an error answered by the web API.
 */
public class APIError {

    /**
     * Returns the "error" value of the JSON body. A body that is not JSON, or has no such key, is
     * returned as it is.
     */
    public static String getErrorMessage(String body) {
        if (body == null) {
            return null;
        }
        try {
            return new JSONObject(body).getString("error");
        } catch (JSONException e) {
            return body;
        }
    }
}
