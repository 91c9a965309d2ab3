package be.cyvarix.suptrotters.network;

import android.content.Context;
import android.util.Log;

import be.cyvarix.suptrotters.models.SUObject;
import be.cyvarix.suptrotters.models.SUTempLocation;
import be.cyvarix.suptrotters.models.SUUser;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Constants;
import unnamed.PreferencesManager;
import unnamed.UserProfile;

/**
 * Single entry point to the web API, on one shared okhttp client. Methods taking an
 * SUResponseCallback run in the background; the others block and must be called off the main
 * thread, returning the Response or null when the server could not be reached.
 */
public class ApiRetriever {

    private static final String TAG = "ApiRetriever";

    /**
     * System property giving another server (for example http://127.0.0.1:8080): every request
     * then goes to its scheme, host and port, keeping its own path and query.
     */
    public static final String SERVER_PROPERTY = "suptrotters.server";

    private static final String APP_URL = "https://app.example/api/v1";
    private static final String SERVICE_URL = "https://service.example/api/v1";
    private static final MediaType MEDIA_TYPE_FILE = MediaType.parse("application/octet-stream");

    private static ApiRetriever instance;

    private final OkHttpClient mClient;

    private ApiRetriever() {
        mClient = new OkHttpClient();
        mClient.setConnectTimeout(Constants.TIMEOUT_MS, TimeUnit.MILLISECONDS);
        mClient.setReadTimeout(Constants.TIMEOUT_MS, TimeUnit.MILLISECONDS);
        mClient.setWriteTimeout(Constants.TIMEOUT_MS, TimeUnit.MILLISECONDS);
    }

    public static synchronized ApiRetriever getInstance() {
        if (instance == null) {
            instance = new ApiRetriever();
        }
        return instance;
    }

    /**
     * Builds every ApiRetriever request, sending it to the server of SERVER_PROPERTY when set.
     */
    private static Request.Builder request(String url) {
        return new Request.Builder().url(serverUrl(url));
    }

    /**
     * The url as sent: on the server of SERVER_PROPERTY, with its own path and query, when that is
     * set; the image loader's downloads go through it too.
     */
    public static String serverUrl(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        String server = System.getProperty(SERVER_PROPERTY);
        if (httpUrl != null && server != null && !server.isEmpty()) {
            HttpUrl serverUrl = HttpUrl.parse(server);
            httpUrl = httpUrl.newBuilder()
                    .scheme(serverUrl.scheme())
                    .host(serverUrl.host())
                    .port(serverUrl.port())
                    .build();
        }
        return httpUrl != null ? httpUrl.toString() : url;
    }

    private static String withToken(String url, String token) {
        return HttpUrl.parse(url).newBuilder().addQueryParameter("token", token).build().toString();
    }

    private static RequestBody jsonBody(JSONObject json) {
        return RequestBody.create(Constants.MEDIA_TYPE_JSON, json.toString());
    }

    private void enqueue(Request request, SUResponseCallback callback) {
        callback.onStart();
        mClient.newCall(request).enqueue(callback);
    }

    /**
     * Runs the request on the calling thread; null when there was no answer.
     */
    private Response execute(Request request) {
        try {
            return mClient.newCall(request).execute();
        } catch (IOException e) {
            Log.e(TAG, request.urlString() + " : " + e.getMessage());
            return null;
        }
    }

    /**
     * Answers {"token", "user_id"}, or an "error" when the email or the password is wrong.
     */
    public void login(String email, String password, SUResponseCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("email", email);
            json.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        enqueue(request(APP_URL + "/sessions").post(jsonBody(json)).build(), callback);
    }

    public void post(String url, JSONObject json, Callback callback) {
        mClient.newCall(request(url).post(jsonBody(json)).build()).enqueue(callback);
    }

    /**
     * Blocks; the user's profile is read with the stored token.
     */
    public Response getUser(Context context, String userId) throws IOException {
        String token = PreferencesManager.getInstance(context).getToken();
        return mClient.newCall(request(withToken(APP_URL + "/users/" + userId, token)).get().build()).execute();
    }

    /**
     * Answers {"available": true|false}.
     */
    public void checkEmail(Context context, String email, SUResponseCallback callback) {
        String url = HttpUrl.parse(APP_URL + "/users/email_availability").newBuilder()
                .addQueryParameter("email", email).build().toString();
        enqueue(request(url).get().build(), callback);
    }

    /**
     * Sends the sign-up form, with the avatar file when one was chosen.
     */
    public void registerUser(Context context, UserProfile profile, SUResponseCallback callback) {
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        addField(builder, "email", profile.getEmail());
        addField(builder, "password", profile.getPassword());
        addField(builder, "firstname", profile.getFirstName());
        addField(builder, "lastname", profile.getLastName());
        addField(builder, "birthdate", profile.getBirthDate());
        addField(builder, "country", profile.getCountry() != null ? profile.getCountry().getCode() : null);
        addField(builder, "male", String.valueOf(profile.isMale()));
        String imagePath = profile.getImagePath();
        if (imagePath != null && !imagePath.isEmpty()) {
            File avatar = new File(imagePath.replace("file://", ""));
            if (avatar.exists()) {
                builder.addFormDataPart("avatar", avatar.getName(), RequestBody.create(Constants.MEDIA_TYPE_PNG, avatar));
            }
        }
        enqueue(request(APP_URL + "/users").post(builder.build()).build(), callback);
    }

    private static void addField(MultipartBuilder builder, String name, String value) {
        if (value != null) {
            builder.addFormDataPart(name, value);
        }
    }

    /**
     * Updates the user's profile; the answer is the updated user.
     */
    public void updateProfile(Context context, SUUser user, String countryCode, SUResponseCallback callback) {
        JSONObject json = new JSONObject();
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("email", user.getEmail());
            userJson.put("firstname", user.getFirstName());
            userJson.put("lastname", user.getLastName());
            userJson.put("birthdate", user.getBirthdate());
            userJson.put("country", countryCode);
            if (user.getGender() != null) {
                userJson.put("male", "male".equals(user.getGender()));
            }
            json.put("token", PreferencesManager.getInstance(context).getToken());
            json.put("user", userJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        enqueue(request(APP_URL + "/users/" + user.getId()).put(jsonBody(json)).build(), callback);
    }

    /**
     * Blocks; answers a JSON array holding the stored picture ({"id", "thumb", "url"}).
     */
    public Response uploadPicture(String url, String filePath) {
        File file = new File(filePath);
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        addField(builder, "token", PreferencesManager.getInstance().getToken());
        builder.addFormDataPart("picture", file.getName(), RequestBody.create(Constants.MEDIA_TYPE_PNG, file));
        RequestBody body = builder.build();
        return execute(request(url).post(body).build());
    }

    /**
     * Blocks; sends the GPS file of the session.
     */
    public Response uploadGpsFile(String url, String path, Context context) {
        File file = new File(path);
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        addField(builder, "token", PreferencesManager.getInstance(context).getToken());
        builder.addFormDataPart("gps", file.getName(), RequestBody.create(MEDIA_TYPE_FILE, file));
        RequestBody body = builder.build();
        return execute(request(url).post(body).build());
    }

    /**
     * Blocks; the JSON carries its own token.
     */
    public Response sendSpot(String url, JSONObject json) {
        return execute(request(url).post(jsonBody(json)).build());
    }

    /**
     * Blocks; the JSON carries its own token.
     */
    public Response sendActivity(String url, JSONObject json) {
        return execute(request(url).post(jsonBody(json)).build());
    }

    /**
     * Blocks; reads the URL with the stored token.
     */
    public Response fetchUrl(Context context, String url) {
        String token = PreferencesManager.getInstance(context).getToken();
        return execute(request(withToken(url, token)).get().build());
    }

    /**
     * Answers the JSON array of the spots near the point.
     */
    public void fetchSpots(Context context, double lat, double lng, SUResponseCallback callback) {
        String url = HttpUrl.parse(SERVICE_URL + "/spots").newBuilder()
                .addQueryParameter("latitude", String.valueOf(lat))
                .addQueryParameter("longitude", String.valueOf(lng))
                .addQueryParameter("token", PreferencesManager.getInstance(context).getToken())
                .build().toString();
        enqueue(request(url).get().build(), callback);
    }

    /**
     * Sends one live position of the session being recorded; the answer is only logged.
     */
    public void sendGpsPosition(Context context, SUTempLocation location) {
        JSONObject json = new JSONObject();
        JSONObject positionJson = new JSONObject();
        try {
            positionJson.put("activity_id", location.getActivityId());
            positionJson.put("latitude", location.getLatitude());
            positionJson.put("longitude", location.getLongitude());
            positionJson.put("speed", location.getSpeed());
            positionJson.put("time", location.getTime());
            json.put("token", PreferencesManager.getInstance(context).getToken());
            json.put("gps_position", positionJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        enqueue(request(SERVICE_URL + "/gps_positions/live").post(jsonBody(json)).build(), new SUResponseCallback());
    }

    public void deleteRequest(String url, SUResponseCallback callback) {
        String token = PreferencesManager.getInstance().getToken();
        enqueue(request(withToken(url, token)).delete().build(), callback);
    }

    /**
     * Builds one item of the given type per JSON object of the array, through populateFromJson.
     */
    public static <T extends SUObject> ArrayList<T> parseList(JSONArray array, Class<T> type) {
        ArrayList<T> list = new ArrayList<T>();
        for (int i = 0; i < array.length(); i++) {
            try {
                T item = type.newInstance();
                item.populateFromJson(array.getJSONObject(i));
                list.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return list;
    }
}
