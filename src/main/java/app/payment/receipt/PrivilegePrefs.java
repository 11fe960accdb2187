package app.payment.receipt;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The agent's service privileges, each entry the service id followed by its flag ("12true").
 */
public class PrivilegePrefs {

    private final SharedPreferences prefs;

    public PrivilegePrefs(Context context) {
        prefs = context.getSharedPreferences("privileges", Context.MODE_PRIVATE);
    }

    public void savePrivileges(ArrayList<String> privileges) {
        prefs.edit().putString("privileges", new JSONArray(privileges).toString()).apply();
    }

    /**
     * The saved entries in their saved order; empty, never null, before any are saved.
     */
    public ArrayList<String> getPrivileges() {
        ArrayList<String> privileges = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs.getString("privileges", "[]"));
            for (int i = 0; i < array.length(); i++) {
                privileges.add(array.getString(i));
            }
        } catch (JSONException e) {
            privileges.clear();
        }
        return privileges;
    }
}
