/*
 * Reads the JSON reply to the UpDownStep3 request and acts on the nested Response.RequestState
 * code. On "200" it sends the invoice figures, plus the customer and selection fields stored on
 * the activity, to PayUpDown. On "503" it overwrites the stored credentials and returns to Login,
 * and on any other code it shows the server's message. A missing key raises JSONException, which
 * shows a retry toast. The progress dialog is dismissed on every path except the success path,
 * where it stays open while PayUpDown starts.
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

class UpDownResponseListener implements Response.Listener<JSONObject> {
    final UpDownStep3 activity;

    UpDownResponseListener(UpDownStep3 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Intent intent;
        try {
            JSONObject result = response.getJSONObject("Response");
            String resultCode = result.getString("RequestState");
            String resultMessage = result.getString("Message");
            // All invoice fields are read before the intent is built. If any key is missing,
            // navigation is abandoned and control jumps to the catch block.
            if (resultCode.equals("200")) {
                String startDate = response.getString("StartDate");
                String endDate = response.getString("EndDate");

                JSONObject invoiceDetailsJsonResponse = response.getJSONObject("InvoiceDetails");
                // The amounts stay as strings and are forwarded unchanged. Only BalancePayable is
                // parsed, as a boolean.
                String serviceCost2 = invoiceDetailsJsonResponse.getString("ServiceCost");
                String commission2 = invoiceDetailsJsonResponse.getString("Commission");
                String totalFees2 = invoiceDetailsJsonResponse.getString("EndUserPay");
                String providerShare2 = invoiceDetailsJsonResponse.getString("AmountInServiceProvider");
                Boolean balanceDue2 = invoiceDetailsJsonResponse.getBoolean("BalancePayable");

                intent = new Intent(activity, PayUpDown.class);
                intent.putExtra("StartDate", startDate);
                intent.putExtra("EndDate", endDate);
                intent.putExtra("ServiceCost", serviceCost2);
                intent.putExtra("Commission", commission2);
                intent.putExtra("EndUserPay", totalFees2);
                intent.putExtra("AmountInServiceProvider", providerShare2);
                intent.putExtra("BalancePayable", balanceDue2);
                intent.putExtra("CustomerName", activity.customerName);
                intent.putExtra("CustomerPhone", activity.customerPhone);
                intent.putExtra("AccountNumber", activity.accountNumber);
                intent.putExtra("valuePromotion", activity.promotionValue);
                // The speed, duration and limit values were stored on the activity by
                // UpDownSubmitClickListener just before the request was sent.
                intent.putExtra("valueSpeed", activity.speedValue);
                intent.putExtra("valueDuration", activity.durationValue);
                intent.putExtra("valueLimit", activity.limitationValue);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                activity.startActivity(intent);

            } else if (resultCode.equals("503")) {
                // Session expired: clear the stored credentials and go back to login
                activity.userPrefs = activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
                // Each value is written through its own editor and applied asynchronously. The
                // placeholders "x" and "0" replace the token, the user id and the credit.
                activity.userPrefs.edit().putString("usertoken", "x").apply();
                activity.userPrefs.edit().putString("userid", "x").apply();
                activity.userPrefs.edit().putString("credit", "0").apply();

                intent = new Intent(activity, Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.dialogHelper.dismiss();
                activity.startActivity(intent);
            } else {
                // Shows the server's own Message text for any code other than 200 or 503.
                Toast.makeText(activity, resultMessage, Toast.LENGTH_SHORT).show();
                // The dialog is dismissed here, before logging out and on a parse failure.
                activity.dialogHelper.dismiss();
            }

        } catch (JSONException e) {
            // On a parse failure the error is logged, a message is shown and the dialog is closed.
            e.printStackTrace();
            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
            activity.dialogHelper.dismiss();
        }
    }
}
