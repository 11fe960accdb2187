/*
 * Handles the Retrofit result of payInvoice for CompanyInvoicesPay, sharing its progressDialog,
 * payButton, session store and printer settings. A "Success" body stores the invoice id and bill
 * reference on the activity. It then chooses one receipt path: a background thread for PAX
 * devices, the print service for MoreFun, or printInvoiceResult or findPairedDevices depending on
 * printerType. A session-key error clears the session and goes to Login. Any other outcome
 * re-enables the pay button and shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.CompanyInvoices;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import payment.bill.PayBill;
import app.payment.receipt.DeviceInfo;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentResponseCallback implements Callback<PayBill> {
    final CompanyInvoicesPay pay;

    PaymentResponseCallback(CompanyInvoicesPay pay) {
        this.pay = pay;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        // Dismissed first so the spinner closes on every failure; the button is then re-enabled so
        // the user can retry.
        pay.progressDialog.dismiss();
        pay.payButton.setClickable(true);
        // A timeout shows notConnect, a ServerError shows err_try, and any other throwable shows
        // try_again.
        if(t instanceof SocketTimeoutException ) {
            Toast.makeText(pay, pay.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        }else if(t instanceof ServerError){
            Toast.makeText(pay,pay.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(pay,pay.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        pay.progressDialog.dismiss();

        // A non-success HTTP status or an empty body ends in the else branch with the generic
        // retry toast.
        if (response.isSuccessful() && response.body() != null) {
            String statusCode=response.body().getResponse();
            String message=response.body().getMessage();
            if(statusCode.equals("Success") ){
                pay.progressDialog.dismiss();
                Toast.makeText(pay,R.string.paiddone, Toast.LENGTH_LONG).show();
                // Both numbers are stored before the print path is chosen, so every print path
                // below starts after they are set.
                pay.operationNumber =response.body().getInvoiceId();
                pay.referenceNumber =response.body().getBillRefNumber();
                // Pick the receipt printing path for the device / printer type
                if(DeviceInfo.deviceName.toLowerCase().contains("pax")) {

                    // The PAX receipt prints on its own Thread, so onResponse returns without
                    // waiting for printing to finish.
                    Thread paxPrintThread = new Thread(new PaxPrintRunnable(this));
                    paxPrintThread.start();
                }else if(DeviceInfo.deviceName.toLowerCase().contains("morefun")){
                    // Matching uses the lowercased device name, so "MoreFun" or "MOREFUN" takes
                    // this path whenever the name does not contain "pax".
                    pay.printViaPrintService();
                }else if(pay.printerType.equals("wireless")){

                    // printerType is checked only when the device name matches neither PAX nor
                    // MoreFun. Any value other than "wireless" or "bluetooth" prints nothing.
                    pay. printInvoiceResult();
                }else  if(pay.printerType.equals("bluetooth")) {

                    // The success path never re-enables payButton, whichever print path runs.
                    pay. findPairedDevices();

                }

            }else if(statusCode.equals("Error") && message.equals("Invalied SecretKey ")){
                // Reached only when the status is "Error" and the message matches exactly,
                // trailing space included; the session is cleared before Login is started.
                pay.sessionStore.clearSession();
                Intent intent=new Intent(pay,Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                pay.startActivity(intent);
            }else {
                // Any other status, or an "Error" with a different message, re-enables payment and
                // shows the server's message text.
                pay.payButton.setClickable(true);

                Toast.makeText(pay,message, Toast.LENGTH_SHORT).show();
            }


        }else {
            pay.payButton.setClickable(true);

            Toast.makeText(pay, pay.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }

    }
}
