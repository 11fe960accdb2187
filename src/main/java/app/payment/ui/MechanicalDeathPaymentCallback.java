/*
 * Receives the pay-bill reply for MechanicalDeathFragment. Network failures and rejected replies
 * dismiss the progress dialog, make doneButton clickable again and show a toast. A success prints
 * a receipt by a path chosen from the device name and printer type. An invalid secret key clears
 * the session and sends the user to Login.
 */
package app.payment.ui;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.payment.receipt.DeviceInfo;
import payment.bill.PayBill;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MechanicalDeathPaymentCallback implements Callback<PayBill> {
    final MechanicalDeathFragment owner;

    MechanicalDeathPaymentCallback(MechanicalDeathFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        // The dialog and button are reset before the isAdded check, so they recover even for a
        // detached fragment; only the toasts need it attached, since they read its resources.
        this.owner.progressDialog.dismiss();
        this.owner.doneButton.setClickable(true);
        if (!this.owner.isAdded()) {
            return;
        }
        // A socket timeout shows notConnect, a ServerError shows err_try, and every other
        // throwable shows try_again.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(this.owner.getActivity(), this.owner.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(this.owner.getActivity(), this.owner.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.owner.getActivity(), this.owner.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        this.owner.progressDialog.dismiss();
        // A non-2xx status or an empty body is treated like a failure: the button is re-enabled
        // and pleaseTryagain is shown.
        if (response.isSuccessful() && response.body() != null) {
            String status = response.body().getResponse();
            String message = response.body().getMessage();
            // doneButton is left unclickable after a successful payment.
            if (status.equals("Success")) {
                Toast.makeText(this.owner.getActivity(), R.string.paiddone, Toast.LENGTH_LONG).show();
                // The device name checks come first and ignore case; pax prints on a new thread.
                // The printer type decides only on other devices, and a value other than wireless
                // or bluetooth prints nothing.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    (new Thread(new PrintRunnable(this))).start();
                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    this.owner.printViaPrinterService();
                } else if (this.owner.printerType.equals("wireless")) {
                    this.owner.printReceipt();
                } else if (this.owner.printerType.equals("bluetooth")) {
                    this.owner.scanPairedDevices();
                }
            } else if (status.equals("Error") && message.equals("Invalied SecretKey ")) {
                this.owner.session.clearSession();
                Intent intent = new Intent(this.owner.getActivity(), Login.class);
                // CLEAR_TASK with NEW_TASK starts Login in a fresh task and removes the existing
                // activities, so back cannot return to the payment screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                this.owner.startActivity(intent);
            } else {
                this.owner.doneButton.setClickable(true);
                Toast.makeText(this.owner.getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        } else {
            this.owner.doneButton.setClickable(true);
            Toast.makeText(this.owner.getActivity(), this.owner.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }

    }
}
