/*
 * Retrofit callback for the bill payment sent from GeneralFacilitiesPay, and both methods first
 * dismiss the activity's progress dialog. On a "Success" body it stores the invoice id and bill
 * reference on the activity, then starts a receipt print by a route chosen from the device name or
 * the activity's printerType. A matching secret-key error clears the session and opens Login.
 * Every other outcome unlocks payLayout and shows a toast so payment can be tried again.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import payment.bill.PayBill;
import app.payment.receipt.DeviceInfo;
import com.android.volley.ServerError;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PayResponseCallback implements Callback<PayBill> {

    /**
     * Package-visible so that PaxPaymentRunnable can reach the pay activity through this callback.
     */
    final GeneralFacilitiesPay pay;

    PayResponseCallback(GeneralFacilitiesPay pay)
    {
        this.pay = pay;
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        pay.dialogHelper.dismiss();

        if (response.isSuccessful() && response.body() != null) {
            String responseResult =response.body().getResponse();
            String responseMessage =response.body().getMessage();
            if (responseResult.equals("Success")) {
                Toast.makeText(pay, R.string.paiddone, Toast.LENGTH_LONG).show();
                // Both ids are stored on the activity before any print route is started, including
                // the separate PAX thread.
                pay.operationNumber = response.body().getInvoiceId();
                pay.referenceNumber = response.body().getBillRefNumber();
                // Print the receipt in the way the current terminal supports
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    // Only the PAX route leaves the callback thread. The checks run in order, so a
                    // device name containing "pax" wins over "morefun" and over printerType.
                    Thread paxThread = new Thread(new PaxPaymentRunnable(PayResponseCallback.this));
                    paxThread.start();
                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    pay.printReceiptLines();
                } else if (pay.printerType.equals("wireless")) {
                    pay.printReceipt();
                } else if (pay.printerType.equals("bluetooth")) {
                    pay.discoverPairedDevices();
                }
            } else if (responseResult.equals("Error") && responseMessage.equals("Invalied SecretKey ")) {
                // The server rejected the session key: clear the session and go back to login
                pay.userSession.clearSession();
                Intent intent = new Intent(pay, Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                pay.startActivity(intent);
            } else
                {
                // Unlocked only on refusal and on HTTP failure; after a successful payment
                // payLayout stays unclickable.
                pay.payLayout.setClickable(true);
                Toast.makeText(pay, responseMessage, Toast.LENGTH_SHORT).show();
            }
        } else {
            pay.payLayout.setClickable(true);
            Toast.makeText(pay, pay.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        pay.dialogHelper.dismiss();
        // Every failure type unlocks payLayout so the user can submit the payment again.
        pay.payLayout.setClickable(true);

        if (t instanceof SocketTimeoutException) {
            Toast.makeText(pay, pay.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        }else if (t instanceof ServerError){
            Toast.makeText(pay, pay.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(pay, pay.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }

    }
}
