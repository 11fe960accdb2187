/*
 * Reads the inquiry reply for UpDownStep1, whose status sits in a nested "Response" object holding
 * RequestState and Message. State "200" moves on to UpDownStep2 with the customer's name, account
 * number, promotions and the customerPhone captured when the request was built. State "503" resets
 * the stored session and opens Login, and any other state shows the server's Message. Every path
 * dismisses the loader, but the show button is made clickable again only for other states and for
 * a malformed reply.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown;

import com.android.volley.Response;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class InquiryResponseListener implements Response.Listener<JSONObject> {
    private final UpDownStep1 step;
    /**
     * Holds the phone exactly as it was sent in the request, so the next screen receives that same
     * value.
     */
    private final String customerPhone;

    InquiryResponseListener(UpDownStep1 step, String customerPhone) {
        this.step = step;
        this.customerPhone = customerPhone;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONObject response2 = response.getJSONObject("Response");
            // getString coerces numbers, so a RequestState of 200 or "200" in the JSON matches the
            // comparisons below. Message is read before the check, so a reply that lacks it ends
            // in the catch even when the state is successful.
            String requestState = response2.getString("RequestState");
            String message = response2.getString("Message");

            if (requestState.equals("200")) {
                String customerName = response.getString("CustomerName");
                String accountNumber = response.getString("AccountNumber");
                JSONArray ArrayPromotions = response.getJSONArray("Promotions");
                Intent intent = new Intent(step, UpDownStep2.class);
                intent.putExtra("CustomerName", customerName);
                intent.putExtra("CustomerPhone", customerPhone);
                intent.putExtra("AccountNumber", accountNumber);
                // The promotions array travels as its JSON text.
                intent.putExtra("ArrayPromotions", ArrayPromotions.toString());
                intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                step.startActivity(intent);
                step.loader.dismiss();
            } else if (requestState.equals("503")) {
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
                Toast.makeText(step, message, Toast.LENGTH_SHORT).show();
                step.loader.dismiss();
                step.showButton.setClickable(true);
            }
        } catch (
                JSONException e) {
            e.printStackTrace();
            step.loader.dismiss();
            step.showButton.setClickable(true);
        }
    }
}
