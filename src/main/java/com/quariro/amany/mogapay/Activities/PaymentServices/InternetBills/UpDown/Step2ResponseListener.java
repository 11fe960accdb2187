/*
 * Reads the UpDownStep2 reply, whose status sits in a nested "Response" object with RequestState
 * and Message. State "200" opens UpDownStep3 with the speed, limitation and duration option
 * arrays, the customer fields held on the step screen and the chosen promotion. State "503" resets
 * the stored session and opens Login. Any other state shows the server's Message and dismisses the
 * loader, and a malformed reply dismisses the loader and shows pleaseTryagain.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown;

import com.android.volley.Response;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class Step2ResponseListener implements Response.Listener<JSONObject> {
    private final UpDownStep2 step;
    /**
     * The promotion value and key are captured when the request is made, and UpDownStep3 reads
     * them back as valuePromotion and keyPromotion.
     */
    private final String promotionValue;
    private final String promotionKey;

    Step2ResponseListener(UpDownStep2 step, String promotionValue, String promotionKey) {
        this.step = step;
        this.promotionValue = promotionValue;
        this.promotionKey = promotionKey;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONObject response2 = response.getJSONObject("Response");
            // getString coerces numbers, so 200 and "200" in the JSON both match the comparisons
            // below.
            String requestState = response2.getString("RequestState");
            String message = response2.getString("Message");

            if (requestState.equals("200")) {
                JSONArray Adsl_Speed = response.getJSONArray("Adsl_Speed");
                JSONArray Adsl_Limitation = response.getJSONArray("Adsl_Limitation");
                JSONArray Adsl_Duration = response.getJSONArray("Adsl_Duration");
                Intent intent = new Intent(step, UpDownStep3.class);
                // Each array is passed as JSON text, which UpDownStep3.populateSpinners parses
                // back to fill its spinners.
                intent.putExtra("Adsl_Speed", Adsl_Speed.toString());
                intent.putExtra("Adsl_Limitation", Adsl_Limitation.toString());
                intent.putExtra("Adsl_Duration", Adsl_Duration.toString());
                intent.putExtra("CustomerName", step.customerName);
                intent.putExtra("CustomerPhone", step.customerPhone);
                intent.putExtra("AccountNumber", step.accountNumber);
                intent.putExtra("valuePromotion", promotionValue);
                intent.putExtra("keyPromotion", promotionKey);
                intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                step.startActivity(intent);

            } else if (requestState.equals("503")) {
                // The token and id become "x" and credit becomes "0" before Login starts in a
                // fresh task.
                step.prefs = step.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
                step.prefs.edit().putString("usertoken", "x").apply();
                step.prefs.edit().putString("userid", "x").apply();
                step.prefs.edit().putString("credit", "0").apply();

                Intent intent = new Intent(step, Login.class);
                intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                step.loader.dismiss();
                step.startActivity(intent);
            } else {
                // Other states keep the user on this screen and show the server's own text.
                Toast.makeText(step, message, Toast.LENGTH_SHORT).show();
                step.loader.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            step.loader.dismiss();
            Toast.makeText(step, step.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
