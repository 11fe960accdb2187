/*
 * Handles the reply to an air-charge payment for the AirCharge screen. Every reply first dismisses
 * the screen's printHelper dialog. A success stores the invoice id and bill reference and moves on
 * to the print prompt, a rejected session key clears the session and opens Login, and other
 * replies show a message. On a response, yesButton is made clickable first and locked again only
 * after a success.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.Intent;
import android.widget.Toast;

import payment.bill.PayBill;
import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AirChargeStatusCallback implements Callback<PayBill> {
    AirChargeStatusCallback(AirCharge paramAirCharge) {
        charge = paramAirCharge;
    }
    final AirCharge charge;

     @Override
     public void onFailure(Call<PayBill> paramCall, Throwable paramThrowable) {
         this.charge.printHelper.dismiss();
         // Timeouts get notConnect, the com.android.volley.ServerError case gets err_try, and anything else gets
         // try_again.
         boolean bool = paramThrowable instanceof SocketTimeoutException;
         if (bool) {
             Toast.makeText(this.charge, this.charge.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
             return;
         }
         if (paramThrowable instanceof com.android.volley.ServerError) {
             Toast.makeText(this.charge, this.charge.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
             return;
         }
         Toast.makeText(this.charge, this.charge.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
     }


     @Override
     public void onResponse(Call<PayBill> paramCall, Response<PayBill> paramResponse) {
         this.charge.printHelper.dismiss();
         // Re-enabled first, so every response branch leaves the button usable unless the success
         // branch turns it off below.
         this.charge.yesButton.setClickable(true);
         if (paramResponse.isSuccessful() && paramResponse.body() != null) {
             PayBill payBill = paramResponse.body();
             String str1 = payBill.getResponse();
             String str2 = payBill.getMessage();
             if (str1.equals("Success")) {
                 // Locked after a success, so the same payment cannot be sent again through
                 // yesButton.
                 this.charge.yesButton.setClickable(false);
                 // Both numbers are stored before the message is toasted and showPrintConfirm is
                 // called.
                 this.charge.operationNumber = payBill.getInvoiceId();
                 this.charge.referenceNumber = payBill.getBillRefNumber();

                 Toast.makeText(this.charge, str2, Toast.LENGTH_LONG).show();
                 this.charge.showPrintConfirm();

             } else if (str1.equals("Error") && str2.equals("Invalied SecretKey ")) {

                 // The server text is matched exactly, trailing space included; Login then starts
                 // in a new task with the old one cleared.
                 this.charge.userSession.clearSession();
                 Intent localIntent = new Intent(this.charge, Login.class);
                 localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                 this.charge.startActivity(localIntent);
             } else {
                 this.charge.yesButton.setClickable(true);
                 Toast.makeText(this.charge, str2, Toast.LENGTH_SHORT).show();
             }
         } else {
             this.charge.yesButton.setClickable(true);
             // A failed HTTP status or an empty body shows pleaseTryagain rather than one of the
             // failure path's three messages.
             Toast.makeText(this.charge, this.charge.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
         }

     }

}
