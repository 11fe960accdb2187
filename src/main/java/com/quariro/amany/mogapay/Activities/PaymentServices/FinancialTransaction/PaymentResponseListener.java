/*
 * Reads the Response and Message keys of NewLineLand's JSON payment reply and branches on the
 * status. "Done" shows paiddone, keeps InvoiceId as operationNumber and then prints or returns
 * Home. "Error" with the invalid secret key text signs out to Login, and any other case shows the
 * server's message. A JSONException from any getString lands in the catch block.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import com.android.volley.Response;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles NewLineLand's payment reply. Every outcome except the invalid secret key one dismisses
 * receiptPrinter, and failure and malformed-reply outcomes also re-enable the add button and fields.
 */
class PaymentResponseListener implements Response.Listener<JSONObject> {
    final NewLineLand activity;

    PaymentResponseListener(NewLineLand newLineLand) {
        this.activity = newLineLand;
    }

    @Override
    public void onResponse(JSONObject responseObject) {
        try {
            // JSONObject.getString throws JSONException for a missing key, so a reply without
            // Message goes to the catch even when its status is "Done".
            String status = responseObject.getString("Response");
            String message = responseObject.getString("Message");
            if (status.equals("Done")) {
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.paiddone), Toast.LENGTH_SHORT).show();
                this.activity.receiptPrinter.dismiss();
                // If InvoiceId is missing, the catch block runs after the paiddone toast has
                // already been shown.
                this.activity.operationNumber = responseObject.getString("InvoiceId");
                // Only printerType "wireless" prints a contract; any other value returns to Home.
                if (this.activity.printerType.equals("wireless")) {
                    this.activity.printContract();
                } else {
                    Intent i = new Intent(this.activity, Home.class);
                    // The flags replace the current task, so Back cannot return to the finished
                    // payment screen.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.activity.startActivity(i);
                }
            } else if (status.equals("Error")) {
                // This comparison has no trailing space, unlike the one in OneCardInquiryCallback,
                // so each one matches a different exact message.
                if (message.equals("Invalied SecretKey")) {
                    this.activity.helper.clearSession();
                    Intent i2 = new Intent(this.activity, Login.class);
                    i2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.activity.startActivity(i2);
                } else {
                    Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
                    this.activity.receiptPrinter.dismiss();
                    this.activity.addButton.setClickable(true);
                    this.activity.nameField.setEnabled(true);
                    this.activity.govField.setEnabled(true);
                    this.activity.phoneField.setEnabled(true);
                }
            } else {
                // Statuses other than "Done" and "Error" get the same treatment as an ordinary
                // error message.
                Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
                this.activity.receiptPrinter.dismiss();
                this.activity.addButton.setClickable(true);
                this.activity.nameField.setEnabled(true);
                this.activity.govField.setEnabled(true);
                this.activity.phoneField.setEnabled(true);
            }
        } catch (JSONException e) {
            // Parse failures are logged, the dialog is dismissed and the controls are re-enabled.
            e.printStackTrace();
            Log.e("** err json", e.toString());
            this.activity.receiptPrinter.dismiss();
            this.activity.addButton.setClickable(true);
            this.activity.nameField.setEnabled(true);
            this.activity.govField.setEnabled(true);
            this.activity.phoneField.setEnabled(true);
        }
    }
}
