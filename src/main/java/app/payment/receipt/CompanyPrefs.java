package app.payment.receipt;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The company's customer-service number and message as Home receives them; the number is printed
 * under "خدمة العملاء" on receipts.
 */
public class CompanyPrefs {

    private final SharedPreferences prefs;

    public CompanyPrefs(Context context) {
        prefs = context.getSharedPreferences("company_info", Context.MODE_PRIVATE);
    }

    public void saveCompanyInfo(String number, String message) {
        prefs.edit().putString("number", number).putString("message", message).apply();
    }

    public String getPhone() {
        return prefs.getString("number", "");
    }
}
