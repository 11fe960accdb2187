/*
 * Handles the outcome of DivorceFragment's payment request. Every outcome dismisses the progress
 * dialog. A "Success" body picks a printing path, first by device name and then by printer type.
 * An "Error" reply with the invalid-key message clears the session and opens Login. Every other
 * outcome re-enables the done button and shows a toast so the user can try again.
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

/**
 * Callback for the payment response
 */
class PosPaymentCallback implements Callback<PayBill> {
    final DivorceFragment posPayment;

    PosPaymentCallback(DivorceFragment posPayment) {
        this.posPayment = posPayment;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        posPayment.progress.dismiss();
        // The dialog and button are reset before the isAdded check, so a detached fragment still
        // has its state restored.
        posPayment.doneButton.setClickable(true);
        // getResources needs an attached fragment, so a detached fragment returns here without a
        // toast.
        if (!posPayment.isAdded()) {
            return;
        }
        // Timeouts map to the no-connection message, Volley ServerError to the error message, and
        // anything else to try-again.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(posPayment.getActivity(), posPayment.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(posPayment.getActivity(), posPayment.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(posPayment.getActivity(), posPayment.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        posPayment.progress.dismiss();
        // Only a 2xx status with a parsed body gets here; other statuses or an empty body go to
        // the final else.
        if (response.isSuccessful() && response.body() != null) {
            String result = response.body().getResponse();
            String message = response.body().getMessage();
            if (result.equals("Success")) {
                Toast.makeText(posPayment.getActivity(), R.string.paiddone, Toast.LENGTH_LONG).show();
                // Device name is checked before printerType, case-insensitively and by substring;
                // on "pax" or "morefun" devices the printer setting is ignored.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    // Pax printing runs on a new background thread, not the main thread.
                    Thread restartThread = new Thread(new PosRestartRunnable(this));
                    restartThread.start();
                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    posPayment.printReceiptList();
                } else if (posPayment.printerType.equals("wireless")) {
                    posPayment.printReceipt();
                } else if (posPayment.printerType.equals("bluetooth")) {
                    posPayment.findPairedDevices();
                }
            } else if (result.equals("Error") && message.equals("Invalied SecretKey ")) {
                posPayment.sessionStore.clearSession();
                Intent intent = new Intent(posPayment.getActivity(), Login.class);
                // These flags start Login in a fresh task with the old back stack cleared, so Back
                // cannot return here after logout.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                posPayment.startActivity(intent);
            } else {
                // Re-enabled for a retry. Only the success path and the invalid-key logout leave
                // the button disabled.
                posPayment.doneButton.setClickable(true);
                Toast.makeText(posPayment.getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Covers a non-2xx status or a missing body.
            posPayment.doneButton.setClickable(true);
            Toast.makeText(posPayment.getActivity(), posPayment.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
