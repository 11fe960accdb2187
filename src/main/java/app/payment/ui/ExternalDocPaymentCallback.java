/*
 * Turns the pay-bill reply for ExternalDocFragment into screen feedback after dismissing the
 * progress dialog. On a "Success" body it stores the invoice id and picks one receipt printing
 * route. The "Invalied SecretKey " error clears sessionStore and restarts at Login in a cleared
 * task. Any other body, or a non-2xx reply, shows a toast and re-enables doneButton. onFailure
 * re-enables the button and, while the fragment is attached, shows a toast chosen by exception
 * type.
 */
package app.payment.ui;

import android.content.Intent;
import android.widget.Toast;

import app.payment.receipt.DeviceInfo;
import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import payment.bill.PayBill;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ExternalDocPaymentCallback implements Callback<PayBill> {
    final ExternalDocFragment fragment;

    ExternalDocPaymentCallback(ExternalDocFragment externalDocFragment) {
        this.fragment = externalDocFragment;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        this.fragment.progress.dismiss();
        // Every failure re-enables the done button; a timeout gets its own message.
        this.fragment.doneButton.setClickable(true);
        // Only the toasts need the fragment attached; the dialog and button were already reset
        // above.
        if (!this.fragment.isAdded()) {
            return;
        }
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.notConnect),
                    Toast.LENGTH_LONG).show();
            return;

        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.err_try),
                    Toast.LENGTH_LONG).show();
            return;

        } else {
            Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.try_again),
                    Toast.LENGTH_LONG).show();
            return;
        }
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        this.fragment.progress.dismiss();
        // This early exit covers a non-2xx status and an empty body, so the else branch can read
        // the body without another null check.
        if (!response.isSuccessful() || response.body() == null) {
            this.fragment.doneButton.setClickable(true);
            Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.pleaseTryagain),
                    Toast.LENGTH_LONG).show();
            return;

        } else {
            String body = response.body().getResponse();
            String error = response.body().getMessage();
            if (body.equals("Success")) {
                // After success the done button stays disabled.
                this.fragment.operationNumber = response.body().getInvoiceId();
                Toast.makeText(this.fragment.getActivity(), R.string.paiddone, Toast.LENGTH_LONG).show();
                // The print path is the first match: pax, then morefun, then printerType. If nothing
                // matches, no receipt is printed.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {

                    // The PAX route runs ProceedRunnable, which is given this callback, on a new
                    // thread instead of the main thread.
                    new Thread(new ProceedRunnable(this)).start();

                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    this.fragment.printOnDevice();

                } else if (this.fragment.printerType.equals("wireless")) {
                    this.fragment.printReceipt();
                } else if (this.fragment.printerType.equals("bluetooth")) {
                    this.fragment.scanBluetoothPrinters();
                }
            } else if (body.equals("Error") && error.equals("Invalied SecretKey ")) {
                this.fragment.sessionStore.clearSession();
                Intent intent = new Intent(this.fragment.getActivity(), Login.class);
                // CLEAR_TASK with NEW_TASK empties the back stack, so Back cannot return to this
                // screen after the session is cleared.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                this.fragment.startActivity(intent);
            } else {
                // The button is restored so the user can retry after a server-side rejection.
                this.fragment.doneButton.setClickable(true);
                Toast.makeText(this.fragment.getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
