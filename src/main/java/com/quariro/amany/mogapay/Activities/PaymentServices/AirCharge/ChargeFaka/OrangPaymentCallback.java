/*
 * Handles the result of OrangAhsanNas's charge payment request. progressHelper is dismissed first
 * on every path. yesButton is made clickable again on every path except success and the
 * invalid-key logout, which leave it disabled. On success, the invoice id and bill reference
 * number are kept in operationNumber and referenceNumber, the server message is shown and
 * showConfirmDialog is called.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import payment.bill.PayBill;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrangPaymentCallback implements Callback<PayBill> {
    final OrangAhsanNas owner;
    OrangPaymentCallback(OrangAhsanNas orangAhsanNas){
        owner=orangAhsanNas;
    }
    public void onFailure(Call<PayBill> call, Throwable th) {
        owner.progressHelper.dismiss();
        // Re-enabling the button lets the user try again after a network failure.
        owner.yesButton.setClickable(true);
        if (th instanceof SocketTimeoutException) {
            Toast.makeText(owner, owner.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (th instanceof com.android.volley.ServerError) {
            Toast.makeText(owner, owner.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(owner, owner.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        owner.progressHelper.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            String status = response.body().getResponse();
            String message = response.body().getMessage();
            if (status.equals("Success")) {
                // Both references are stored before showConfirmDialog is called, so they are set
                // when the dialog opens.
                owner.operationNumber = response.body().getInvoiceId();
                owner.referenceNumber = response.body().getBillRefNumber();
                // Unlike the enquiry callbacks, the server message is shown here even on success.
                Toast.makeText(owner, message, Toast.LENGTH_LONG).show();
                owner.showConfirmDialog();
            } else if (status.equals("Error") && message.equals("Invalied SecretKey ")) {
                owner.userInfo.clearSession();
                Intent intent = new Intent(owner, Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                // The flags leave Login as the only activity in a new task, so Back cannot return
                // to the payment screens.
                owner.startActivity(intent);
            } else {
                owner.yesButton.setClickable(true);
                Toast.makeText(owner, message, Toast.LENGTH_SHORT).show();
            }

        } else {
            owner.yesButton.setClickable(true);
            // A non-2xx status or an empty body gets the generic message and the button works
            // again.
            Toast.makeText(owner, owner.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }

    }

}
