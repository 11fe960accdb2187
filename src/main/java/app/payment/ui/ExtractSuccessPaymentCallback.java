/*
 * Turns the pay-bill reply for ExtractSuccessFragment into screen feedback after dismissing
 * loadingIndicator. On a "Success" body it shows the paid toast and picks one print route; no
 * invoice id is stored here. The "Invalied SecretKey " error clears the profile session and
 * restarts at Login in a cleared task. Any other body, or a non-2xx reply, shows a toast and
 * re-enables doneButton. onFailure does the same reset and picks its toast by exception type while
 * the fragment is attached.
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

class ExtractSuccessPaymentCallback implements Callback<PayBill> {
    final ExtractSuccessFragment owner;

    ExtractSuccessPaymentCallback(ExtractSuccessFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        // The indicator is dismissed first on every reply path, before the body is examined.
        owner.loadingIndicator.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            String resp = response.body().getResponse();
            String mess = response.body().getMessage();
            if (resp.equals("Success")) {
                Toast.makeText(owner.getActivity(), R.string.paiddone, Toast.LENGTH_LONG).show();

                // The printing route is picked by device name first, then by printerType; when
                // nothing matches, no receipt is printed.
                if( DeviceInfo.deviceName.toLowerCase().contains("pax")){
                    // The PAX route runs PrintReceiptRunnable, which is given this callback, on a
                    // new thread instead of the main thread.
                    new Thread(new PrintReceiptRunnable(this)).start();
                }else if(DeviceInfo.deviceName.toLowerCase().contains("morefun")){
                     owner.printSlip();

                } else if (owner.printerType.equals("wireless")) {
                    owner.printAndOpenResult();
                } else if (owner.printerType.equals("bluetooth")) {
                     owner.findPairedDevices();
                }

            } else if (resp.equals("Error") && mess.equals("Invalied SecretKey ")) {
                owner.profile.clearSession();
                Intent intent = new Intent(owner.getActivity(), Login.class);
                intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.startActivity(intent);
            } else {
                // The done button is made clickable again on every failure path so that the user
                // can retry.
                owner.doneButton.setClickable(true);
                Toast.makeText(owner.getActivity(), mess, Toast.LENGTH_SHORT).show();

            }
        } else {
            owner.doneButton.setClickable(true);
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        // The indicator and button are reset before the isAdded check, so they recover even when
        // the fragment is detached and no toast is shown.
        owner.loadingIndicator.dismiss();
        owner.doneButton.setClickable(true);
        if (!owner.isAdded()) {
            return;
        }
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }
}
