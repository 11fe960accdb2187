/*
 * Handles the reply to the Petrotrade bill payment. Both outcomes dismiss the progress dialog
 * first, and a failure is sorted into timeout, ServerError or anything else, each with its own
 * toast. A "Success" reply stores the invoice id and bill reference on the bill screen, shows a
 * toast and picks one print path. An "Error" reply with the secret-key message clears the session
 * and opens Login; any other reply shows the server's message.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import payment.bill.PayBill;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.android.volley.ServerError;
import app.payment.receipt.DeviceInfo;

class PetrotradePaymentCallback implements Callback<PayBill> {

    final PetrotradeBill bill;

    PetrotradePaymentCallback(PetrotradeBill petrotradeBill) {
        this.bill = petrotradeBill;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {

        bill.progressDialog.dismiss();

        if (t instanceof SocketTimeoutException) {
            Toast.makeText(bill, bill.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof ServerError) {

            Toast.makeText(bill, bill.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(bill, bill.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        bill.progressDialog.dismiss();

        // A non-2xx status ends here with the server-error message, an empty body with a generic retry message.
        if (!response.isSuccessful()) {
            Toast.makeText(bill, bill.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
            return;
        }
        if (response.body() == null) {
            Toast.makeText(bill, bill.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
            return;
        }

        // result is compared as a plain string, so case and spacing must match exactly: "success"
        // falls to default and only shows the message.
        String result = response.body().getResponse();
        String message = response.body().getMessage();

        switch (result) {
            case "Success":
                // Both numbers are stored before any print path begins, including the background
                // PAX thread.
                bill.operationNumber = response.body().getInvoiceId();
                bill.referenceNumber = response.body().getBillRefNumber();

                Toast.makeText(bill, R.string.paiddone, Toast.LENGTH_LONG).show();
                // Checked in order: PAX prints off the UI thread, morefun on it, then printerType
                // must equal wireless or bluetooth exactly. Device names are compared lower-case,
                // and with no match nothing prints.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    // For a device name such as "PAX A920", the lower-cased "pax a920" matches
                    // here even if printerType is bluetooth; the runnable reaches bill through
                    // this callback's field.
                    new Thread(new PetrotradePrintRunnable(this)).start();

                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    bill.printReceiptList();
                } else if (bill.printerType.equals("wireless")) {
                    bill.printReceipt();
                } else if (bill.printerType.equals("bluetooth")) {
                    bill.listPairedDevices();
                }

                break;

            case "Error":
                // Only this exact text, trailing space included, triggers the logout below.
                if (message.equals("Invalied SecretKey ")) {
                    bill.settings.clearSession();
                    Intent intent = new Intent(bill, Login.class);

                    // NEW_TASK with CLEAR_TASK replaces the whole task, so Back from Login cannot
                    // reopen the payment screen.
                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK
                    );

                    bill.startActivity(intent);

                } else {
                    Toast.makeText(bill, message, Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                // Any other response string shows the server's message as a short toast, and
                // nothing is printed.
                Toast.makeText(bill, message, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
