/*
 * Reads the payment reply for PayUpDown, where the top-level "Message" field decides the outcome.
 * "Done" confirms the payment and then starts receipt printing according to printerType. "Invalied
 * SecretKey" clears the stored session and opens Login, and any other text is shown to the user as
 * it is. A malformed reply dismisses the loader and shows the pleaseTryagain message.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown;

import com.android.volley.Response;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import org.json.JSONException;
import org.json.JSONObject;

class PaymentResponseListener implements Response.Listener<JSONObject> {
    private final PayUpDown activity;

    PaymentResponseListener(PayUpDown activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            String message = response.getString("Message");
            // Matching is exact and case-sensitive, and the same holds for the session check
            // below, whose literal must stay identical to the server's text.
            if (message.equals("Done")) {

                activity.loader.dismiss();
                Toast.makeText(activity, activity.getResources().getString(R.string.paiddone), Toast.LENGTH_LONG).show();

                // Only "wireless" and "bluetooth" lead to printing; any other printerType ends the
                // flow after the toast.
                if (activity.printerType.equals("wireless")) {
                    activity.printReceipt();
                } else if (activity.printerType.equals("bluetooth")) {
                    activity.showPairedDevices();
                }

            } else if (message.equals("Invalied SecretKey")) {
                // The token and id are overwritten with "x" and credit with "0", and then Login
                // opens in a new task that replaces the existing activities.
                activity.prefs = activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
                activity.prefs.edit().putString("usertoken", "x").apply();
                activity.prefs.edit().putString("userid", "x").apply();
                activity.prefs.edit().putString("credit", "0").apply();

                Intent intent = new Intent(activity, Login.class);
                intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.loader.dismiss();
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                activity.loader.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.loader.dismiss();
            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
