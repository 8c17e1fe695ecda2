/*
 * Holds the single process-wide user session: credentials, authorized and authenticated flags, and
 * a UserInfo carrying token, PIN, ratings and alternate id, mirrored into PreferenceStore so they
 * survive restarts. Public methods build form-style bodies and start POST requests through
 * ConfigFetchTask on the thread-pool executor. Handler objects call back into the package-private
 * members (setAuthorized, updateLoginStatusFromJson, savePreferenceInfo, the in-progress flags) to
 * apply results. Expiry checks compare stored millisecond timestamps against minute intervals read
 * from shared config. Registered ResultListeners are told when the authorized state is changed by
 * the expiry, logout and check paths.
 */
package com.lorvozo.smlib.model;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.lorvozo.smlib.StringIds;
import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.PreferenceStore;
import com.lorvozo.smlib.cache.Utility;
import com.lorvozo.smlib.model.task.ConfigFetchTask;

import org.apache.commons.lang.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class UserManager {
    public static final String PREF_PLATFORM_TOKEN = "SMPLATFORM_TOKEN";
    public static final String PREF_USER = "SMUSER";
    public static final String PREF_REALM = "SMREALM";
    public static final String PREF_IS_AUTHORIZED = "SMIS_AUTHORIZED";
    public static final String PREF_PIN = "SMPIN";
    public static final String PREF_TV_RATINGS = "SMTVRATINGS";
    public static final String PREF_MOVIE_TV_RATINGS = "SMMOVIETVRATINGS";
    public static final String PREF_AUTHORIZE_DATE = "SMAUTHORIZE_DATE";
    private static final String PREF_LAST_APP_RESUME_DATE = "SMLAST_APP_RESUME_DATE";
    public static final String PREF_ALTERNATEID = "SMALTERNATEID";
    private static final String TAG = "SMUserManager";

    /**
     * Created lazily by getInstance; the constructor fills the fields from saved preferences.
     */
    public static UserManager instance;
    String user;
    boolean isAuthorized = false;
    private String statusMessage;
    UserInfo userInfo;
    private String statusCode;
    private String exception;
    private long authorizeDate;
    /**
     * Raw list read as ResultListener entries; null entries are skipped when notifying, and reload
     * empties it.
     */
    ArrayList authorizationListeners = new ArrayList();
    /**
     * Guards login against overlapping requests: set in startLogin just before the task runs,
     * cleared by LoginCallback.
     */
    boolean loggingIn = false;
    String password;
    String realm;
    /**
     * Not persisted; only a login response sets it, so after a restart isLoggedIn depends on the
     * saved authorized flag alone.
     */
    boolean isAuthenticated;
    /**
     * Checked by logout to answer a second request with false; set just before the logout task is
     * executed.
     */
    boolean loggingOut = false;
    /**
     * Cached copy of the persisted resume time; 0 means it has not been read yet.
     */
    private long lastAppResumeTime;
    private String alternateIdCache;

    /**
     * Loading preferences here means the first getInstance call already reflects the last saved
     * session.
     */
    private UserManager() {
        reload();
    }

    /**
     * Synchronized so concurrent first calls cannot create two managers.
     */
    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * Persisted so that isLoginExpired can measure inactivity across app restarts.
     */
    private void setAppResumeTime(long curTime) {
        AppLog.debug(TAG, "to setAppResumeTime curTime:" + curTime);
        lastAppResumeTime = curTime;
        PreferenceStore.putLong(PREF_LAST_APP_RESUME_DATE, lastAppResumeTime);
    }

    /**
     * Missing Message, Code or Exception values become null. A failure is only logged, and fields
     * already assigned before it keep their new values.
     */
    private void parseStatus(JSONObject json) {
        if (json.has("Status")) {
            try {
                JSONObject status = json.getJSONObject("Status");
                setStatusMessage(status.optString("Message", null));
                statusCode = status.optString("Code", null);
                exception = status.optString("Exception", null);
            } catch (Exception e) {
                AppLog.debug(TAG, e.getLocalizedMessage());
            }
        }
    }

    /**
     * Writes through to preferences but does not notify listeners; callers that need that call
     * notifyAuthorizationListeners themselves.
     */
    void setAuthorized(boolean authorized) {
        this.isAuthorized = authorized;
        PreferenceStore.putBoolean(PREF_IS_AUTHORIZED, isAuthorized);
    }

    /**
     * Returns null when there is no "Status" key or no "Message" value inside it.
     */
    private String extractStatusMessage(JSONObject json) {
        String statusMessage = null;
        if (json.has("Status")) {
            try {
                 statusMessage = json.getJSONObject("Status").optString("Message", null);
            } catch (Exception e) {
                AppLog.debug(TAG, e.getLocalizedMessage());
            }
        }
        return statusMessage;
    }

    /**
     * Both flags start from a failed state, so a response without IsAuthorized leaves the user
     * unauthorized. The authorized flag is not persisted here; LoginCallback saves it via
     * savePreferenceInfo.
     */
    void updateLoginStatusFromJson(String response) {
        isAuthorized = false;
        statusMessage = "";
        JSONObject json;
        try {
            json = new JSONObject(response);

            if (json.has("IsAuthorized")) {
                isAuthorized = json.getBoolean("IsAuthorized");
                updateAuthorizeDate();
            }

            isAuthenticated = json.optBoolean("IsAuthenticated", false);

            AppLog.debug(TAG, "updateLoginStatusFromJSON authorized: " + isAuthorized + " authenticated: " + isAuthenticated);
            // Either flag being true starts the inactivity window that isLoginExpired checks
            // later.
            if (isAuthorized || isAuthenticated) {
                setAppResumeTime(System.currentTimeMillis());
            }
            // Runs after the flags are set; a Status block can replace the empty statusMessage
            // assigned above.
            parseStatus(json);

        } catch (JSONException e) {
            // A JSONException includes a non-boolean IsAuthorized value. The early return keeps
            // the existing userInfo.
            AppLog.logError(TAG, "JSONException exception: " + e.getMessage());
            statusMessage = SmApplication.getInstance().getApplicationContext().getResources().getString(StringIds.error_server_response);
            return;
        }
        // Replaces the object loaded from preferences, so what stays in memory is whatever
        // fromJson takes from this response.
        userInfo = new UserInfo();
        userInfo.fromJson(json);
    }

    private void startLogin(String user, String password, String realm, AuthorizeListener listener) {
        String url = SmApplication.getInstance().getSharedConfig().getLoginUrl();
        String content = SmApplication.getInstance().getSharedConfig().buildLoginParams(user, password, realm);
        LoginCallback responseHandler = new LoginCallback(this, listener, user, password, realm);
        ConfigFetchTask loginTask = new ConfigFetchTask("POST", responseHandler);
        // Set before execute so that a login call arriving while the request runs is rejected.
        loggingIn = true;
        loginTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, content);
    }

    /**
     * Runs on the caller's thread with no copying of the list, so listeners must not add or remove
     * entries while being notified.
     */
    void notifyAuthorizationListeners(boolean authorized) {
        for (ResultListener listener : (ArrayList<ResultListener>) authorizationListeners) {
            if (null != listener) {
                listener.onResult(authorized);
            }
        }
    }

    void showTokenError(JSONObject json) {
        String msg = extractStatusMessage(json);
        // Falls back to the generic token error text when the server sent no message or an empty
        // one.
        Utility.showAlertDialog(null, (msg == null || msg.length() == 0) ? SmApplication.getInstance().getString(StringIds.generic_token_error) : msg, null);
    }

    /**
     * Returns true only when "_response" equals "Success" exactly; bad JSON or a missing key is
     * logged and gives false.
     */
    boolean isLoginSuccessResponse(String response) {
        boolean isSuccess = false;
        try {
            JSONObject json = new JSONObject(response);
            isSuccess = json.getString("_response").equals("Success");
        } catch (JSONException e) {
            Log.e(TAG, "Failed to read JSON : " + e.getMessage());
        }
        return isSuccess;
    }

    final void applyUserProfileJson(String body) {
        try {
            JSONObject json = new JSONObject(body);
            // The pin is stored before the rating is read, so a body with "pin" but no "_tvrating"
            // still saves the pin.
            setPin(json.getString("pin"));
            setTvRating(json.getString("_tvrating"));
        } catch (JSONException e) {
            Log.e(TAG, "Failed to read JSON : " + e.getMessage());
        }
    }

    final void setTvRating(String tvRatings) {
        userInfo.setTvRating(tvRatings);
        PreferenceStore.putString(PREF_TV_RATINGS, userInfo.getTvRating());
    }

    final void setMovieTvRating(String tvRatings) {
        userInfo.setMovieTvRating(tvRatings);
        PreferenceStore.putString(PREF_MOVIE_TV_RATINGS, userInfo.getMovieTvRating());
    }

    final void setPin(String pin) {
        userInfo.setPin(pin);
        PreferenceStore.putString(PREF_PIN, userInfo.getPin());
        // A null or empty pin also switches the "settingsPinOn" setting off in the default shared
        // preferences; commit writes synchronously.
        if (StringUtils.isEmpty(pin)) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(SmApplication.getInstance().getApplicationContext());
            preferences.edit().putBoolean("settingsPinOn", false).commit();
        }
    }

    /**
     * For example, alternate id "A1" produces "alternateId=A1&channel=" followed by the privilege
     * value. A null id is formatted as the text "null".
     */
    private String buildAuthParams() {
        return String.format("alternateId=%s&channel=%s", userInfo.getAlternateId(), SmApplication.getInstance().getSharedConfig().getTrustedAppPrivilege(true));
    }

    /**
     * Resets the start of the entitlement window that isAuthorizationExpired measures.
     */
    final void updateAuthorizeDate() {
        authorizeDate = System.currentTimeMillis();
        PreferenceStore.putLong(PREF_AUTHORIZE_DATE, authorizeDate);
    }

    /**
     * A stored value of 0 is re-read from preferences on every call, since the cache never becomes
     * positive.
     */
    private long getLastAppResumeTime() {
        if (lastAppResumeTime <= 0) {
            lastAppResumeTime = PreferenceStore.getLong(PREF_LAST_APP_RESUME_DATE, 0);
        }
        return lastAppResumeTime;
    }

    /**
     * Reuses the current UserInfo when one exists, so reload keeps the same object.
     */
    private void loadPreferenceInfo() {
        if (null == userInfo) {
            userInfo = new UserInfo();
        }
        AppLog.debug(TAG, "getPreferenceInfo");
        userInfo.setUser(PreferenceStore.getString(PREF_USER));
        realm = PreferenceStore.getString(PREF_REALM);
        String alternateId = PreferenceStore.getString(PREF_ALTERNATEID);
        isAuthorized = PreferenceStore.getBoolean(PREF_IS_AUTHORIZED, false);
        String platform_token = PreferenceStore.getString(PREF_PLATFORM_TOKEN);
        // A missing token becomes an empty string, so later body-building code never sees a null
        // token from this path.
        if (null == platform_token) {
            platform_token = "";
        }
        String pin = PreferenceStore.getString(PREF_PIN);
        String tvRatings = PreferenceStore.getString(PREF_TV_RATINGS);
        String movieTvRatings = PreferenceStore.getString(PREF_MOVIE_TV_RATINGS);
        userInfo.setMovieTvRating(movieTvRatings);
        userInfo.setAlternateId(alternateId);
        userInfo.setPlatformToken(platform_token);
        // A missing saved pin leaves any pin already held in memory in place.
        if (null != pin) {
            userInfo.setPin(pin);
        }
        userInfo.setTvRating(tvRatings);
        // The user field is taken from UserInfo so the two copies agree after loading.
        user = userInfo.getUser();
    }

    final void savePreferenceInfo() {
        AppLog.debug(TAG, "setPreferenceInfo");
        // Null user, realm or alternate id are skipped so stored values survive, but logout's
        // empty strings are non-null and do overwrite them.
        if (null != user) {
            PreferenceStore.putString(PREF_USER, user);
        }
        if (null != realm) {
            PreferenceStore.putString(PREF_REALM, realm);
        }
        if (null != userInfo && userInfo.getAlternateId() != null) {
            PreferenceStore.putString(PREF_ALTERNATEID, userInfo.getAlternateId());
        }
        // These values are written unconditionally, so null entries from userInfo are passed
        // straight to PreferenceStore.
        PreferenceStore.putBoolean(PREF_IS_AUTHORIZED, isAuthorized);
        PreferenceStore.putString(PREF_PLATFORM_TOKEN, userInfo.getPlatformToken());
        PreferenceStore.putString(PREF_PIN, userInfo.getPin());
        PreferenceStore.putString(PREF_TV_RATINGS, userInfo.getTvRating());
        PreferenceStore.putString(PREF_MOVIE_TV_RATINGS, userInfo.getMovieTvRating());
    }

    /**
     * An expired check starts an AuthCheckRequest with no response callback, which reports through
     * the listener. Otherwise the listener gets true at once. Because isAuthorizationExpired
     * returns false when the user is not authorized, that case also reports true without a
     * request.
     */
    public void checkAuthorization(TokenStatusListener listener) {
        if (isAuthorizationExpired()) {
            AppLog.debug(TAG, "Authorization check expired so checking authorization now...");
            ConfigFetchTask task = new AuthCheckRequest(this, "POST", null, listener);
            String content = buildAuthParams();
            String url = SmApplication.getInstance().getSharedConfig().getCheckAuthorizationUrl();
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, content);
        } else {
            AppLog.debug(TAG, "Authorization check not expired...");
            listener.onTokenStatus(true);
        }
    }

    /**
     * Credentials are cleared and saved before anything else. A user who is not authorized gets
     * success at once. Otherwise authorization is dropped and listeners are notified before the
     * in-progress check, so a repeated call still clears state but reports false. The platform
     * token is read after clearing and is sent to the logout URL.
     */
    public synchronized void logout(final LogoutListener listener) {
        this.statusMessage = "";
        this.user = "";
        this.password = "";
        this.realm = "";
        savePreferenceInfo();
        if (!isAuthorized) {
            AppLog.logWarning(TAG, "try to logout but not logged in");
            listener.onLoggedOut(true);
            return;
        }
        setAuthorized(false);
        notifyAuthorizationListeners(isAuthorized);
        if (loggingOut) {
            AppLog.logWarning(TAG, "already logging out");
            listener.onLoggedOut(false);
            return;
        }
        String url = SmApplication.getInstance().getSharedConfig().getLogoutUrl();
        String content = SmApplication.getInstance().getSharedConfig().buildTokenParam(userInfo.getPlatformToken());
        LogoutResponseHandler responseHandler = new LogoutResponseHandler(this, listener);
        ConfigFetchTask logoutTask = new ConfigFetchTask("POST", responseHandler);
        loggingOut = true;
        logoutTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, content);
    }

    public void searchProfile(PinListener listener) {
        // Returns without calling the listener when there is no alternate id or no login.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getAlternateId()) || !isLoggedIn())
            return;
        ConfigFetchTask pinSearchTask = new ConfigFetchTask("POST", new PinResponseHandler(this, listener));
        // Values are appended as they are, so a null realm or rating appears in the body as
        // "null".
        String content = "altId=" + userInfo.getAlternateId() + "&realm=" + realm + "&tvrating=" + userInfo.getTvRating() + "&channel=" + SmApplication.getInstance().getSharedConfig().getTrustedAppPrivilege(true);
        pinSearchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, SmApplication.getInstance().getSharedConfig().getTrustedAppBaseUrl() + "UserProfile/Search", content);
    }

    public void fetchUserInfo(TokenCheckListener listener) {
        // The response is handled by TokenRefreshRequest; the body is buildAuthParams plus the
        // current platform token.
        TokenRefreshRequest task = new TokenRefreshRequest(this, "POST", null, listener);
        String content = String.format("%s&token=%s", buildAuthParams(), userInfo.getPlatformToken());
        String url = SmApplication.getInstance().getSharedConfig().getRefreshPlaybackTokenUrl();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, content);
    }

    public void setStatusMessage(String statusMessage) {
        // A null argument keeps the previous message.
        if (null != statusMessage) {
            this.statusMessage = statusMessage.replaceAll("\\\\n", "\\\n");// Turns escaped "\n" sequences from the server into line breaks
            // Decoration is applied after line breaks are restored, so it sees the final
            // multi-line text.
            this.statusMessage = SmApplication.getInstance().decorateString(this.statusMessage);

        }
    }

    /**
     * Uses the stored user and realm and does not touch loggingIn, so it is not blocked by or
     * blocking a login in progress.
     */
    public void verifyCredentials(String password, AuthorizeListener listener) {
        String url = SmApplication.getInstance().getSharedConfig().getLoginUrl();
        String content = SmApplication.getInstance().getSharedConfig().buildLoginParams(userInfo.getUser(), password, realm);
        AuthResponseHandler responseHandler = new AuthResponseHandler(this, listener);
        ConfigFetchTask loginTask = new ConfigFetchTask("POST", responseHandler);
        loginTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, content);
    }

    public void updateProfile(String pin, PinListener listener) {
        ConfigFetchTask pinSearchTask = new ConfigFetchTask("POST", new PinCreateHandler(this, pin, listener));
        // Sends the new pin with the rating already held in userInfo.
        String content = "altId=" + userInfo.getAlternateId() + "&realm=" + realm + "&pin=" + pin + "&tvrating=" + userInfo.getTvRating() + "&channel=" + SmApplication.getInstance().getSharedConfig().getTrustedAppPrivilege(true);
        pinSearchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, SmApplication.getInstance().getSharedConfig().getTrustedAppBaseUrl() + "UserProfile/Update", content);

    }

    public void createProfile(String pin, String rating, PinListener listener) {
        ConfigFetchTask pinSearchTask = new ConfigFetchTask("POST", new PinUpdateHandler(this, pin, rating, listener));
        // Unlike updateProfile, the rating sent is the argument, not the stored one.
        String content = "altId=" + userInfo.getAlternateId() + "&realm=" + realm + "&pin=" + pin + "&tvrating=" + rating + "&channel=" + SmApplication.getInstance().getSharedConfig().getTrustedAppPrivilege(true);
        pinSearchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, SmApplication.getInstance().getSharedConfig().getTrustedAppBaseUrl() + "UserProfile/Create", content);

    }

    /**
     * Synchronized together with the loggingIn flag so that only one request is started. A
     * rejected call never reaches the listener. Credential fields are cleared first and set again
     * only by LoginCallback on success. A null password reports false without a request.
     */
    public synchronized void login(String user, String password, String realm, AuthorizeListener listener) {
        if (loggingIn) {
            AppLog.debug(TAG, "already logging in");
            return;
        }
        this.user = "";
        this.password = "";
        this.realm = "";
        if (password != null) {
            startLogin(user, password, realm, listener);
        } else if (null != listener) {
            listener.onAuthorized(false);
        }
    }

    public void createMovieProfile(String rating, boolean isParental, PinListener listener) {
        ConfigFetchTask createMovieProfileTask = new ConfigFetchTask("POST", new PinSaveHandler(this, isParental, rating, listener));
        String movieRating = userInfo.getMovieTvRating();
        String tvRating = userInfo.getTvRating();
        // The flag picks which rating is replaced: with isParental true and rating "PG",
        // movierating becomes "PG" and tvrating keeps the stored value.
        if (isParental) {
            movieRating = rating;
        } else {
            tvRating = rating;
        }
        String content = "altId=" + userInfo.getAlternateId() + "&realm=" + realm + "&movierating=" + movieRating + "&tvrating=" + tvRating + "&pin=" + userInfo.getPin() + "&channel=" + SmApplication.getInstance().getSharedConfig().getTrustedAppPrivilege(true);
        // A literal plus in a form body would be read as a space, so it is sent as %2B; this
        // applies to every field, pin included.
        content = content.replace("+", "%2B");
        createMovieProfileTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, SmApplication.getInstance().getSharedConfig().getTrustedAppBaseUrl() + "UserProfile/Create", content);
    }

    /**
     * Listeners are dropped before preferences are reloaded, so callers must register again after
     * a reload.
     */
    public void reload() {
        authorizationListeners.clear();
        loadPreferenceInfo();
    }


    public String getUser() {
        return user;
    }

    public boolean isAuthorized() {
        return isAuthorized;
    }

    /**
     * True after a response that set either flag; only the authorized flag survives a restart.
     */
    public boolean isLoggedIn() {
        return isAuthorized || isAuthenticated;
    }

    public String getPin() {
        return userInfo.getPin();
    }

    /**
     * Reads UserInfo's fields directly, so the value may differ from what its getter would return.
     */
    public String getTvRating() {
        return userInfo.tvRating;
    }

    public String getMovieTvRating() {
        return userInfo.movieTvRating;
    }

    public long getAuthorizeDate() {
        // Lazily loaded; a stored 0 is read again on each call.
        if (authorizeDate <= 0) {
            authorizeDate = PreferenceStore.getLong(PREF_AUTHORIZE_DATE, 0);
        }
        return authorizeDate;
    }

    public boolean isLoginExpired() {
        // An unauthorized user always counts as expired here, unlike isAuthorizationExpired.
        if (!isAuthorized) {
            AppLog.debug(TAG, "loginExpiredOrSetAppResumeTime isEntitlementExpired: not logged in");
            return true;
        }

        long curTime = System.currentTimeMillis();
        final String interval = SmApplication.getInstance().getSharedConfig().getConfigValue("AuthenticationCheckIntervalInMinutes");
        int numMin;
        try {
            // A missing or non-numeric interval becomes -1, which turns off the inactivity check
            // below.
            numMin = Integer.parseInt(interval);
        } catch (NumberFormatException e) {
            AppLog.logError(TAG, "unable to parse int from string: " + interval);
            numMin = -1;
        }

        long lastAppResumeTime = getLastAppResumeTime();
        long diffInMinute = TimeUnit.MILLISECONDS.toMinutes(curTime - lastAppResumeTime);

        AppLog.debug(TAG, "isLoginExpired: outside interval - renew needed diffInMinute " + diffInMinute + " interval :" + numMin + " lastAppResumeTime:" + lastAppResumeTime);
        // With an interval of 1440 and a last resume 2880 minutes ago, 2880 >= 1440, so the user
        // is de-authorized and the message shows TimeUnit.MINUTES.toDays(1440) = 1. A saved resume
        // time of 0 never expires.
        if (lastAppResumeTime > 0 && numMin > 0 && diffInMinute >= numMin) {
            setAuthorized(false);
            notifyAuthorizationListeners(false);
            long inFewDays = TimeUnit.MINUTES.toDays(numMin);
            String msg = String.format(SmApplication.getInstance().getString(StringIds.logout_inactivity), inFewDays);
            Utility.showAlertDialog(null, msg, null);
            return true;
        }
        // Any call that does not expire records now as the resume time, so each check restarts the
        // inactivity window.
        setAppResumeTime(curTime);
        return false;
    }

    public boolean isAuthorizationExpired() {
        // Without authorization there is nothing to recheck, so this reports not expired.
        if (!isAuthorized) {
            AppLog.debug(TAG, "isAuthorizationExpired: not logged in");
            return false;
        }
        final String interval = SmApplication.getInstance().getSharedConfig().getConfigValue("EntitlementCheckIntervalInMinutes");
        int numMin;
        try {
            numMin = Integer.parseInt(interval);
        } catch (NumberFormatException e) {
            AppLog.logError(TAG, "unable to parse int from string: " + interval);
            // An unreadable interval disables the recheck.
            return false;
        }
        Date date = new Date();
        long diff = date.getTime() - getAuthorizeDate();
        // With an interval of 60 and an authorize time 90 minutes ago, 90 is not below 60, so this
        // returns true. An authorize date of 0 gives a huge difference and so always counts as
        // expired.
        if (TimeUnit.MILLISECONDS.toMinutes(diff) < numMin) {
            AppLog.debug(TAG, "isEntitlementExpired: inside interval");
            return false;
        }
        return true;
    }

    /**
     * Returns the current platform token, or an empty string when no user info is loaded.
     *
     * @return the platform token
     */
    public synchronized String getPlatformToken() {
        return userInfo != null ? userInfo.getPlatformToken() : "";
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getAlternateId() {
        return userInfo.getAlternateId();
    }

    public String getAlternateIdOrDefault() {
        // Prefers the cached id when it is non-empty, then the one in userInfo, and gives null
        // when there is no UserInfo.
        return !TextUtils.isEmpty(alternateIdCache) ? alternateIdCache : userInfo != null ? userInfo.getAlternateId() : null;
    }
}
