/*
 * Handles the reply to a signal payment for the SendSignal screen. Each reply first dismisses the
 * screen's loader. A success confirms the payment and returns to Home in a fresh task, and a
 * rejected session key goes to Login. Any other reply re-enables the confirm button and shows a
 * message.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.api.net.ApiException;
import payment.bill.PayBill;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SendSignalPaymentCallback implements Callback<PayBill> {

    final SendSignal signal;

    SendSignalPaymentCallback(SendSignal signal) {
        this.signal = signal;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        signal.loader.dismiss();
        // Timeouts show notConnect, an ApiException shows err_try, and any other throwable shows
        // try_again.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(signal, signal.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof ApiException) {
            Toast.makeText(signal, signal.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else
            Toast.makeText(signal, signal.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();

    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        signal.loader.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            String resPonse = response.body().getResponse();
            String msg = response.body().getMessage();

            // The Home intent clears the task, so back from Home does not return to this payment
            // screen.
            if (resPonse.equals("Success")) {
                Toast.makeText(signal, R.string.paiddone, Toast.LENGTH_LONG).show();
                Intent homeIntent = new Intent(signal, Home.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                signal.startActivity(homeIntent);
            } else if (resPonse.equals("Error") && msg.equals("Invalied SecretKey ")) {
                // Session is no longer valid: clear it and go back to login
                signal.session.clearSession();
                // The server text checked above is matched exactly, trailing space included.
                Intent login = new Intent(signal, Login.class);
                login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                signal.startActivity(login);
            } else {
                // Only the two error branches make the button clickable; the success and session
                // branches leave it as it is and start another screen instead.
                signal.confirmButton.setClickable(true);
                Toast.makeText(signal, msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            // A failed HTTP status or an empty body gets pleaseTryagain rather than the server's
            // message.
            signal.confirmButton.setClickable(true);
            Toast.makeText(signal, signal.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
