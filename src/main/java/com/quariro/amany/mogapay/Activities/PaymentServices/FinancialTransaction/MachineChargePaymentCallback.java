/*
 * Handles the reply to the machine charge payment request sent from MachineCharge, and each
 * outcome first dismisses transactionHelper. On success it stores the invoice ID and bill
 * reference, then prints through one of four routes chosen from the device name and printerType.
 * The exact "Invalied SecretKey " error logs the user out. Every other failure re-enables
 * confirmButton, cancels confirmDialog and shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.widget.Toast;

import app.api.net.ApiException;
import app.payment.receipt.DeviceInfo;
import payment.bill.PayBill;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MachineChargePaymentCallback implements Callback<PayBill> {
    final MachineCharge charge;

    MachineChargePaymentCallback(MachineCharge charge) {
        this.charge = charge;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        charge.transactionHelper.dismiss();
        charge.confirmButton.setClickable(true);
        // Failures re-enable the button and close the confirm dialog so the user can start again.
        // The toast text depends on the exception type, with SocketTimeoutException checked before
        // ApiException.
        charge.confirmDialog.cancel();

        if (t instanceof SocketTimeoutException) {
            Toast.makeText(charge, charge.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof ApiException) {
            Toast.makeText(charge, charge.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(charge, charge.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        //Dismiss progress bar
        charge.transactionHelper.dismiss();
        // A 2xx reply with no body takes the retry branch at the end.
        if (response.isSuccessful() && response.body() != null) {
            //Obtain response data
            String paymentResponse = response.body().getResponse();
            String paymentMessage = response.body().getMessage();
            if (paymentResponse.equals("Success")) {
                //Alert user that payment done successfully
                Toast.makeText(charge, R.string.paiddone, Toast.LENGTH_LONG).show();
                // These values are stored on the activity before any print route starts. On this
                // path confirmButton stays unclickable.
                charge.operationNumber = response.body().getInvoiceId();
                charge.referenceNumber = response.body().getBillRefNumber();

                // The name is lowercased, so "Pax-X1" matches as "pax-x1". Pax is tested before
                // morefun, so a name containing both takes the pax route. Only the pax route
                // prints on a new thread, through InitRunnable; the others run on the calling
                // thread.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    //Print invoice in case of the device is pax
                    new Thread(new InitRunnable(this)).start();
                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    //Print invoice in case of the device is morefun
                    charge.printPosReceipt();
                } else {
                    // printerType must be exactly one of these two strings. Any other value skips
                    // printing.
                    if (charge.printerType.equals("wireless")) {
                        //Print invoice in case of a wireless printer
                        charge.printManagerReceipt();

                    } else if (charge.printerType.equals("bluetooth")) {
                        //Show paired devices in case of the device is bluetooth
                        charge.showPairedDevices();
                    }
                }

            } else if (paymentResponse.equals("Error") && paymentMessage.equals("Invalied SecretKey ")) {
                // The message must match exactly, trailing space included. The session is cleared
                // before Login starts in a fresh task.
                charge.sessionManager.clearSession();
                Intent login = new Intent(charge, Login.class);
                login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                charge.startActivity(login);

            } else {
                charge.confirmButton.setClickable(true);
                charge.confirmDialog.cancel();


                Toast.makeText(charge, paymentMessage, Toast.LENGTH_SHORT).show();
            }
        } else {
            charge.confirmButton.setClickable(true);
            charge.confirmDialog.cancel();

            Toast.makeText(charge, charge.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
