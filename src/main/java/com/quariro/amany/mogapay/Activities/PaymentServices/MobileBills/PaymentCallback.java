/*
 * Handles the reply to the payment that PayClickListener submits. On success it stores the invoice
 * ID and bill reference on bills, shows a paid toast and picks one receipt path from the device
 * name or printerType. The expired-key error clears the session and opens Login. Other errors and
 * failed calls make yesButton clickable again, so the user can retry.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.MobileBills;

import android.content.Intent;
import android.widget.Toast;

import payment.bill.PayBill;
import app.payment.receipt.DeviceInfo;
import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentCallback implements Callback<PayBill> {
    final MobileBills bills;

    PaymentCallback(MobileBills bills) {
        this.bills = bills;
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        // Dismisses the progress dialog that PayClickListener showed, whatever the outcome.
        bills.printerErrorHandler.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            String status = response.body().getResponse();
            String msgError = response.body().getMessage();
            if (status.equals("Success")) {
                // The invoice ID and reference number are stored before the print branch below is
                // chosen.
                bills.operationNumber = response.body().getInvoiceId();
                bills.referenceNumber = response.body().getBillRefNumber();
                Toast.makeText(bills, R.string.paiddone, Toast.LENGTH_LONG).show();
                // Device name checks come first and ignore case, so a pax or morefun device never
                // takes the printerType paths. If nothing matches, nothing prints.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    // This receipt is printed on a new background thread through ReloadRunnable,
                    // not on the main thread.
                    new Thread(new ReloadRunnable(this)).start();
                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    bills.printReceiptList();
                } else if (bills.printerType.equals("wireless")) {
                    // printerType is matched exactly, so "Wireless" matches neither branch.
                    bills.printReceipt();
                } else if (bills.printerType.equals("bluetooth")) {
                    bills.showPairedDevices();
                }
            } else if (status.equals("Error") && msgError.equals("Invalied SecretKey ")) {
                bills.merchantInfo.clearSession();
                Intent login = new Intent(bills, Login.class);
                login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                bills.startActivity(login);
            } else {
                Toast.makeText(bills, msgError, Toast.LENGTH_SHORT).show();
                // The payment was refused, so the button is re-enabled for another attempt.
                bills.yesButton.setClickable(true);
            }
        } else {
            // A non-2xx status or an empty body also re-enables the button.
            bills.yesButton.setClickable(true);
            Toast.makeText(bills, bills.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        bills.printerErrorHandler.dismiss();
        // Failed calls re-enable yesButton as well, and then show a toast chosen by the exception
        // type.
        bills.yesButton.setClickable(true);
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(bills, bills.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(bills, bills.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(bills, bills.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }
}
