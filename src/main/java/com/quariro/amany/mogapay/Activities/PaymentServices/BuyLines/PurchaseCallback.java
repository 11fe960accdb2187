/*
 * Handles the reply to the order request. It always dismisses the progress dialog first. A
 * "Success" reply shows a paid toast and opens Home on a cleared task. A message containing the
 * secret-key text clears the session and opens Login on a cleared task. Every other outcome makes
 * the confirm button clickable again and shows a message.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BuyLines;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.ServerError;

import payment.bill.PayBill;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PurchaseCallback implements Callback<PayBill> {
    final BuyLines activity;

    PurchaseCallback(BuyLines buyLines) {
        this.activity = buyLines;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        // The dismiss and the re-enable undo what ConfirmPurchaseClickListener did before sending,
        // so the user can try again.
        activity.loadingDialog.dismiss();
        activity.confirmButton.setClickable(true);
        if (t instanceof SocketTimeoutException)
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        else if (t instanceof ServerError)
            Toast.makeText(activity, activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(activity, activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        activity.loadingDialog.dismiss();
        if (response.isSuccessful() && (response.body() != null)) {
            String callResponse = response.body().getResponse();
            String message = response.body().getMessage();

            if (callResponse.equals("Success")) {
                Toast.makeText(activity, activity.getResources().getString(R.string.paiddone), Toast.LENGTH_LONG).show();
                Intent back = new Intent(activity, Home.class);
                back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(back);
            } else {
                // The text matched here ends with a space, unlike the one LinesCallback checks, so
                // a message without that trailing space is shown as a toast instead.
                if (message.contains("Invalied SecretKey ")) {
                    activity.session.clearSession();
                    Intent back = new Intent(activity, Login.class);
                    back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(back);

                } else {
                    activity.confirmButton.setClickable(true);
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                }
            }

        } else {
            // A non-2xx status or an empty body re-enables the button so the order can be retried.
            activity.confirmButton.setClickable(true);
            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
