/*
 * Retrofit callback for a OneCard payment request. Both outcomes first dismiss the loading dialog.
 * A failure re-enables the pay button and shows a toast chosen by the exception type. A "Success"
 * reply stores the invoice id and starts one of four print paths. An "Error" reply with the exact
 * invalid-key message clears the session and goes to Login, and any other reply re-enables the
 * button and shows the server's message.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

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

class OneCardPayCallback implements Callback<PayBill> {

    final OneCardPay oneCardPay;
    OneCardPayCallback(OneCardPay oneCardPay) {
        this.oneCardPay = oneCardPay;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        oneCardPay.loadingDialog.dismiss();
        oneCardPay.payButton.setClickable(true);

        // SocketTimeoutException maps to the notConnect message, ServerError to err_try, and any
        // other throwable to try_again.
        if (t instanceof SocketTimeoutException) {
            // Toast no Internet Connection
            Toast.makeText(oneCardPay, oneCardPay.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(oneCardPay, oneCardPay.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else{
            // Toast UnExpected error while Calling
            Toast.makeText(oneCardPay, oneCardPay.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        oneCardPay.loadingDialog.dismiss();
        // Check Response on Success
        if (response.isSuccessful() && response.body() != null) {
            // Get Response
            String response2 = response.body().getResponse();
            // Get Massage
            String msg = response.body().getMessage();

            // The comparison is exact and case-sensitive, so "success" would fall through to the
            // last branch and show msg.
            if(response2.equals("Success")){
                Toast.makeText(oneCardPay, R.string.paiddone, Toast.LENGTH_LONG).show();
                // operationNumber is stored before any print path starts, so it is in place
                // whatever path is taken.
                oneCardPay.operationNumber = response.body().getInvoiceId();
                // The print path is chosen by device name first, then by printerType. If nothing
                // matches, the payment stands but nothing is printed.
                if(DeviceInfo.deviceName.toLowerCase().contains("pax")){
                    // The runnable gets this callback, through which it can reach oneCardPay; it
                    // runs off the main thread.
                    new Thread(new OneCardPayRefreshRunnable(OneCardPayCallback.this)).start();
                }else if(DeviceInfo.deviceName.toLowerCase().contains("morefun")){
                    oneCardPay.printReceiptList();
                }else if(oneCardPay.printerType.equals("wireless")){
                    oneCardPay.printReceiptAndFinish();
                } else if (oneCardPay.printerType.equals("bluetooth")) {
                    oneCardPay.showPairedDevices();
                }
            } else if (response2.equals("Error") && msg.equals("Invalied SecretKey ")) {
                // The message must match exactly, including its trailing space. The session is
                // cleared before Login is started as the root of a cleared task.
                oneCardPay.sessionStore.clearSession();
                Intent is = new Intent(oneCardPay, Login.class);
                is.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                oneCardPay.startActivity(is);

            }else{
                // Only this branch, the non-success branch and onFailure re-enable payment; after
                // success or logout the button stays locked.
                oneCardPay.payButton.setClickable(true);
                // Pay Error (print the message)
                Toast.makeText(oneCardPay,msg,Toast.LENGTH_SHORT).show();
            }

        } else {
            // This branch covers a non-2xx status or an empty body.
            oneCardPay.payButton.setClickable(true);
            // Response Error Toast
            Toast.makeText(oneCardPay, oneCardPay.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
