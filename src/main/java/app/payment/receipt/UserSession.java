package app.payment.receipt;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in agent's session, kept in the "userinfo" preferences that the Volley screens also
 * read directly: "userid" is the center id (sent as AgentId/Id/usid/userID), "usertoken" the
 * secret key (sent as SecretKey/token/tooken), "userName" the center name printed on receipts.
 * The printer type lives in "printer_shared" under "printerType".
 */
public class UserSession {

    private static final String LOGGED_OUT = "x";

    private final SharedPreferences prefs;
    private final SharedPreferences printerPrefs;

    public UserSession(Context context) {
        prefs = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        printerPrefs = context.getSharedPreferences("printer_shared", Context.MODE_PRIVATE);
    }

    /**
     * Stores the session of a login: center id, secret key, center name and the activation status
     * ("NoNeed" after a direct login, "Yes" after code verification).
     */
    public void saveSession(String userId, String secretKey, String centerName, String activationStatus) {
        prefs.edit()
                .putString("userid", userId)
                .putString("usertoken", secretKey)
                .putString("userName", centerName)
                .putString("codeSent", activationStatus)
                .apply();
    }

    /**
     * The session saved after the activation code is verified; same values as saveSession.
     */
    public void saveUserData(String userId, String secretKey, String centerName, String activationStatus) {
        saveSession(userId, secretKey, centerName, activationStatus);
    }

    public void setCodeSent(String activationStatus) {
        prefs.edit().putString("codeSent", activationStatus).apply();
    }

    public void setDeviceId(String deviceId) {
        prefs.edit().putString("deviceId", deviceId).apply();
    }

    public void setSecretKey(String secretKey) {
        prefs.edit().putString("usertoken", secretKey).apply();
    }

    /**
     * The center id a login returned for an account that still waits for its activation code; the
     * activation screen sends it. Kept apart from "userid", whose presence means logged in.
     */
    public void setPendingCenterId(String centerId) {
        prefs.edit().putString("pendingCenterId", centerId).apply();
    }

    public String getPendingCenterId() {
        return prefs.getString("pendingCenterId", "");
    }

    /**
     * The activation code, sent again as OldSmsCode on later logins.
     */
    public void savePin(String pin) {
        prefs.edit().putString("pin", pin).apply();
    }

    public void saveCredit(String credit) {
        prefs.edit().putString("credit", credit).apply();
    }

    /**
     * "bluetooth" or "wireless".
     */
    public void savePrinterType(String printerType) {
        printerPrefs.edit().putString("printerType", printerType).apply();
    }

    public String getUserId() {
        return prefs.getString("userid", "0");
    }

    public String getSecretKey() {
        return prefs.getString("usertoken", "0");
    }

    public String getCenterName() {
        return prefs.getString("userName", "0");
    }

    /**
     * The agent's credit as last read on Home; a number, "0" before any is saved.
     */
    public String getCredit() {
        return prefs.getString("credit", "0");
    }

    public String getDeviceId() {
        return prefs.getString("deviceId", "");
    }

    public String getPin() {
        return prefs.getString("pin", "");
    }

    /**
     * "No" while an account waits for its activation code; never null.
     */
    public String getActivationStatus() {
        return prefs.getString("codeSent", "");
    }

    public String getPrinterType() {
        return printerPrefs.getString("printerType", "wireless");
    }

    /**
     * True once a login stored a center id that no log-out has since replaced with "x".
     */
    public boolean isLoggedIn() {
        String userId = prefs.getString("userid", null);
        return userId != null && !userId.equals(LOGGED_OUT);
    }

    /**
     * Logs out the way the screens that edit "userinfo" directly do: the id and key become "x"
     * and the credit "0".
     */
    public void clearSession() {
        prefs.edit()
                .putString("usertoken", LOGGED_OUT)
                .putString("userid", LOGGED_OUT)
                .putString("credit", "0")
                .apply();
    }
}
