/*
 * Receives the Retrofit result of PassportFragment's payment request and decides what happens
 * next. Every outcome dismisses the loading dialog. A "Success" body picks a printing path, first
 * by device name and then by printer type. An "Error" reply with the invalid-key message clears
 * the session and returns to Login. Other outcomes re-enable the done button and show a toast so
 * the user can retry.
 */
package app.payment.ui;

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

class CardPaymentCallback implements Callback<PayBill> {
    final PassportFragment cardPayment;

    CardPaymentCallback(PassportFragment cardPayment) {
        this.cardPayment = cardPayment;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        // The button and dialog are reset before the isAdded check, so the fragment's state is
        // restored even after it has been detached.
        cardPayment.doneButton.setClickable(true);
        cardPayment.loadingController.dismiss();
        // getResources needs an attached fragment, so a detached fragment returns here without a
        // toast.
        if (!cardPayment.isAdded()) {
            return;
        }
        // Timeouts map to the no-connection message, Volley ServerError to the error message, and
        // anything else to try-again.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(cardPayment.getActivity(), cardPayment.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(cardPayment.getActivity(), cardPayment.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(cardPayment.getActivity(), cardPayment.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        cardPayment.loadingController.dismiss();
        // Only a 2xx status with a parsed body gets here; other statuses or an empty body go to
        // the final else.
        if (response.isSuccessful() && response.body() != null) {
            String result = response.body().getResponse();
            String message = response.body().getMessage();
            if (result.equals("Success")) {
                Toast.makeText(cardPayment.getActivity(), R.string.paiddone, Toast.LENGTH_LONG).show();
                // Device name is checked before printerType, case-insensitively and by substring;
                // on "pax" or "morefun" devices the printer setting is ignored.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    // Pax printing runs on a new background thread, not the main thread.
                    Thread restartThread = new Thread(new PaxRestartRunnable(this));
                    restartThread.start();
                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    cardPayment.printCustomerCopy();
                } else if (cardPayment.printerType.equals("wireless")) {
                    cardPayment.printReceiptAndFinish();
                } else if (cardPayment.printerType.equals("bluetooth")) {
                    cardPayment.showPairedDevices();
                }
            } else if (result.equals("Error") && message.equals("Invalied SecretKey ")) {
                cardPayment.sessionStore.clearSession();
                Intent intent = new Intent(cardPayment.getActivity(), Login.class);
                // These flags start Login in a fresh task with the old back stack cleared, so Back
                // cannot return to this screen after logout.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                cardPayment.startActivity(intent);
            } else {
                // Re-enabled so the user can retry. Only the success path and the invalid-key
                // logout leave the button disabled.
                cardPayment.doneButton.setClickable(true);
                Toast.makeText(cardPayment.getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Covers a non-2xx status or a missing body.
            cardPayment.doneButton.setClickable(true);
            Toast.makeText(cardPayment.getActivity(), cardPayment.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
