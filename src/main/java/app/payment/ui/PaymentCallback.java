/*
 * Turns the Retrofit payment reply for IdAlexFragment into feedback for the user. On success it
 * confirms the payment and starts the receipt print route for the device; on a rejected key it
 * ends the session and returns to Login; otherwise it shows a message. Both callbacks dismiss the
 * fragment's statusCallback dialog first. The fragment's printerType, userStore and doneButton
 * must already be set when the reply arrives.
 */
package app.payment.ui;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import app.payment.receipt.DeviceInfo;
import payment.bill.PayBill;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the payment reply for IdAlexFragment. doneButton becomes clickable again on every path
 * except success and the forced return to Login.
 */
class PaymentCallback implements Callback<PayBill> {
    final IdAlexFragment klas;

    PaymentCallback(IdAlexFragment klas) {
        this.klas = klas;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        klas.statusCallback.dismiss();
        klas.doneButton.setClickable(true);
        // Cleanup runs before this check; a detached fragment has no resources or activity for the
        // toast, so it stops here.
        if (!klas.isAdded()) {
            return;
        }
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(klas.getActivity(), klas.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(klas.getActivity(), klas.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(klas.getActivity(), klas.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        klas.statusCallback.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            String status = response.body().getResponse();
            String message = response.body().getMessage();
            if (status.equals("Success")) {
                Toast.makeText(klas.getActivity(), R.string.paiddone, Toast.LENGTH_LONG).show();
                // The printer route is chosen in order: a device name containing "pax", then one
                // containing "morefun", then the printerType field equal to "wireless" or
                // "bluetooth". Anything else prints nothing.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    // Only this route prints on a separate thread, through FinishRunnable built
                    // with this callback. The other routes call the fragment directly from the
                    // callback.
                    new Thread(new FinishRunnable(this)).start();
                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    klas.printDetailedReceipt();
                } else if (klas.printerType.equals("wireless")) {
                    klas.printReceipt();
                } else if (klas.printerType.equals("bluetooth")) {
                    klas.showPairedDevices();
                }
            } else if (status.equals("Error") && message.equals("Invalied SecretKey ")) {
                klas.userStore.clearSession();
                Intent intent = new Intent(klas.getActivity(), Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                klas.startActivity(intent);
            } else {
                // Any other status shows the server's own message and allows another submission.
                klas.doneButton.setClickable(true);
                Toast.makeText(klas.getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        } else {
            // A non-2xx code or a missing body lands here with a generic retry message.
            klas.doneButton.setClickable(true);
            Toast.makeText(klas.getActivity(), klas.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
