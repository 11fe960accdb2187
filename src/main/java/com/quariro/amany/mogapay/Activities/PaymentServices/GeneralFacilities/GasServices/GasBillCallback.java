/*
 * Handles the reply to a Retrofit gas bill payment for NatGasBills, closing the loading dialog
 * first in every outcome. A reply with status "Success" saves the invoice id and bill reference,
 * then chooses a receipt path from the device name or the printerType setting. An error about the
 * secret key clears the session and returns to Login. Other replies show the server's message, and
 * transport failures show a toast chosen by exception type.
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

class GasBillCallback implements Callback<PayBill> {
    final NatGasBills g;

    GasBillCallback(NatGasBills g) {
        this.g = g;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        g.loadingHelper.dismiss();
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(g, g.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(g, g.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(g, g.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        g.loadingHelper.dismiss();
        // An HTTP error code or an empty body skips parsing and falls through to the generic retry
        // toast at the end.
        if (response.isSuccessful() && response.body() != null) {
            String responseStatus = response.body().getResponse();
            String message = response.body().getMessage();
            // Only this exact, case-sensitive status counts as paid; any other status goes to the
            // error branch below.
            if (responseStatus.equals("Success")) {
                // Both values are stored on NatGasBills before any print path is started.
                g.operationNumber = response.body().getInvoiceId();
                g.referenceNumber = response.body().getBillRefNumber();
                Toast.makeText(g, R.string.paiddone, Toast.LENGTH_LONG).show();

                // Device name is checked before printerType, so PAX and MoreFun terminals always
                // print on their own device. If nothing matches, no receipt prints.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    // The PAX path prints on a new thread, with this callback handed to
                    // PrintRunnable.
                    new Thread(new PrintRunnable(this)).start();
                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    g.printReceiptList();

                } else if (g.printerType.equals("wireless")) {

                    g.printReceipt();
                } else if (g.printerType.equals("bluetooth")) {


                    g.showPairedDevices();
                }

            } else {
                // The message must match this text exactly, trailing space included, for the
                // session to be cleared.
                if (responseStatus.equals("Error") && message.equals("Invalied SecretKey ")) {
                    g.userData.clearSession();
                    Intent i = new Intent(g, Login.class);
                    // These flags drop the whole back stack, so Back from Login cannot return to
                    // the payment screen.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    g.startActivity(i);
                } else {
                    Toast.makeText(g, message, Toast.LENGTH_SHORT).show();
                }

            }


        } else {
            Toast.makeText(g, g.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();

        }

    }
}
