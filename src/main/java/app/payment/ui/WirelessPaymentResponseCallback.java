/*
 * Retrofit callback for the pay-bill request that MarriageFragment sends. A transport failure
 * picks a toast by the throwable's type. An HTTP reply with a body is routed by its response
 * field: Success shows a paid toast and starts one of four print routes. An Error with one exact
 * message clears the session and opens Login. Anything else shows the server's message.
 */
package app.payment.ui;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import payment.bill.PayBill;
import app.payment.receipt.DeviceInfo;

/**
 * Handles the pay-bill reply for MarriageFragment. The loading dialog is always dismissed. The
 * pay button is turned back on except after success or the session redirect.
 */
class WirelessPaymentResponseCallback implements Callback<PayBill> {
    final MarriageFragment fragment;

    WirelessPaymentResponseCallback(MarriageFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        // These two steps come before the isAdded check, so they still run after the fragment has
        // been detached.
        this.fragment.loadingDialog.dismiss();
        this.fragment.payButton.setClickable(true);
        // The toasts below call getResources, which needs the fragment to be attached to a
        // context.
        if (!this.fragment.isAdded()) {
            return;
        }
        // The failure type picks the message: timeout, com.android.volley.ServerError, or any other throwable.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(this.fragment.getActivity(),
                    this.fragment.getResources().getString(R.string.notConnect),
                    Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(this.fragment.getActivity(),
                    this.fragment.getResources().getString(R.string.err_try),
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.fragment.getActivity(),
                    this.fragment.getResources().getString(R.string.try_again),
                    Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        this.fragment.loadingDialog.dismiss();
        // This requires an HTTP 2xx status and a body. An error status or an empty body falls
        // through to the generic retry toast.
        if (response.isSuccessful() && response.body() != null) {
            String str = response.body().getResponse();
            String msg = response.body().getMessage();
            // This is an exact, case-sensitive match, so success and SUCCESS do not count as
            // success.
            if (str.equals("Success")) {
                Toast.makeText(this.fragment.getActivity(), R.string.paiddone,
                        Toast.LENGTH_LONG).show();
                // The device name wins over printerType, and matching is case-insensitive. If no
                // route matches, the payment succeeds without printing.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")){
                    // printPaxReceipt runs on a new background thread here, not on the thread
                    // delivering this callback.
                    new Thread(new PaxFinishDialogRunnable(this)).start();
                }else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")){
                    this.fragment.printCertificate();
                }else if (this.fragment.printerType.equals("wireless")) {
                    this.fragment.printTicket();
                } else if (this.fragment.printerType.equals("bluetooth")) {
                    this.fragment.showPairedDevices();
                }
            } else if(str.equals("Error") && msg.equals("Invalied SecretKey ")) {
                // The session is cleared before Login starts. The clear-task flags remove the
                // existing activities, so the back button cannot return to the payment screen.
                this.fragment.prefs.clearSession();
                Intent intent = new Intent(this.fragment.getActivity(), Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                this.fragment.startActivity(intent);
            }else {
                this.fragment.payButton.setClickable(true);
                // The server's message is shown as received, with no local string lookup.
                Toast.makeText(this.fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            this.fragment.payButton.setClickable(true);
            Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.pleaseTryagain),
                    Toast.LENGTH_LONG).show();
        }
    }
}
