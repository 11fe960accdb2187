/*
 * Handles the result of the bill payment request, dismissing the progress dialog first on both
 * outcomes. A failure becomes a toast chosen by exception type. A successful HTTP response with a
 * body is sorted by its response string: "Success" stores the invoice and reference numbers and
 * starts receipt printing, an invalid-key error logs the user out, and anything else shows the
 * server's message.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import payment.bill.PayBill;
import app.payment.receipt.DeviceInfo;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Response callback for the main bill-payment action.
 */
class BillPaymentCallback implements Callback<PayBill> {

    final GasCompanyEnergyBill bill;

    BillPaymentCallback(GasCompanyEnergyBill bill) {
        this.bill = bill;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        bill.dialogHelper.dismiss();
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(bill, bill.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(bill, bill.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(bill, bill.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        bill.dialogHelper.dismiss();
        // A non-2xx status and a null body both land in the generic retry toast at the end.
        if (response.isSuccessful() && response.body() != null) {
            String responseMessage = response.body().getResponse();
            String errorMessage = response.body().getMessage();
            if (responseMessage.equals("Success")) {
                // Saved on the activity before any of the print paths below is started.
                bill.operationNumber = response.body().getInvoiceId();
                bill.referenceNumber = response.body().getBillRefNumber();
                Toast.makeText(bill, R.string.paiddone, Toast.LENGTH_LONG).show();
                // Device name is checked first, case-insensitively; printerType is read only on
                // other devices, and values besides the two listed print nothing.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    // Pax printing runs on a new thread, so this callback returns without waiting
                    // for the print job.
                    Thread printThread = new Thread(new BillPrintRunnable(this));
                    printThread.start();

                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    bill.printReceiptList();

                } else if (bill.printerType.equals("wireless")) {
                    bill.printReceipt();

                } else if (bill.printerType.equals("bluetooth")) {
                    bill.showPairedDevices();
                }

            } else if (responseMessage.equals("Error") && errorMessage.equals("Invalied SecretKey ")) {
                // Reached only when the message equals the expected text exactly, trailing space
                // included; the session is cleared before the login screen replaces the whole
                // task.
                bill.userSession.clearSession();
                Intent loginIntent = new Intent(bill, Login.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                bill.startActivity(loginIntent);

            } else {
                // Any other response, such as an error with a different message, shows the
                // server's message as it is.
                Toast.makeText(bill, errorMessage, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(bill, bill.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
