/*
 * Processes the service-collection payment response: the loader is dismissed on every outcome,
 * failures map to a toast by exception type, and a successful HTTP response with a body branches
 * on its response field. Success stores the invoice and reference numbers on the activity and
 * starts printing, the invalid-key error clears the session and opens login, and other errors show
 * the server message.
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
 * Response callback for the service-collection payment action.
 */
class ServiceCollectPaymentCallback implements Callback<PayBill> {

    final ServiceCollectGas gas;

    ServiceCollectPaymentCallback(ServiceCollectGas gas) {
        this.gas = gas;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        gas.loader.dismiss();
        // Timeouts get the connection message; the remaining failure types get the error or retry
        // toasts below.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(gas, gas.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(gas, gas.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(gas, gas.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        gas.loader.dismiss();
        // A failed status and a null body both fall through to the retry toast at the end.
        if (response.isSuccessful() && response.body() != null) {
            String responseMessage = response.body().getResponse();
            String errorMessage = response.body().getMessage();
            if (responseMessage.equals("Success")) {
                // Saved before any print path runs, so these fields hold this payment's values
                // when printing starts.
                gas.operationNumber = response.body().getInvoiceId();
                gas.referenceNumber = response.body().getBillRefNumber();
                Toast.makeText(gas, R.string.paiddone, Toast.LENGTH_LONG).show();
                // Pax and morefun devices are chosen by name, case-insensitively, before
                // printerType is read; any other printerType value prints nothing.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    // MediumPrintRunnable calls printPaxReceipt on a new thread, so this UI
                    // callback is not held up by the print.
                    Thread printThread = new Thread(new MediumPrintRunnable(this));
                    printThread.start();
                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    gas.printReceiptList();
                } else if (gas.printerType.equals("wireless")) {
                    gas.printReceipt();
                } else if (gas.printerType.equals("bluetooth")) {
                    gas.showPairedDevices();
                }
            } else if (responseMessage.equals("Error") && errorMessage.equals("Invalied SecretKey ")) {
                // Taken only when the message equals the expected text exactly, trailing space
                // included; login opens as a new task after the session is cleared.
                gas.session.clearSession();
                Intent loginIntent = new Intent(gas, Login.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                gas.startActivity(loginIntent);
            } else {
                Toast.makeText(gas, errorMessage, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(gas, gas.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }

}
