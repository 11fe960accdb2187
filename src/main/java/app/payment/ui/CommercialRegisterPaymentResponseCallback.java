/*
 * Turns the Retrofit reply to CommercialRegisterFragment's pay-bill request into screen feedback.
 * On a "Success" body it stores the invoice id on the fragment and then picks one receipt printing
 * route. A body with response "Error" and message "Invalied SecretKey " clears the saved session
 * and restarts at Login. Any other body, or a non-2xx reply, shows a toast so the user can try
 * again. Transport errors go to onFailure, which picks its toast from the exception type.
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
 * Handles the pay-bill reply for CommercialRegisterFragment. The loader is always dismissed first. The form's
 * done button is turned back on for every outcome except success and the session redirect.
 */
class CommercialRegisterPaymentResponseCallback implements Callback<PayBill> {
    final CommercialRegisterFragment activity;

    CommercialRegisterPaymentResponseCallback(CommercialRegisterFragment activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        // The loader and the button are reset before the isAdded check, so they recover even when
        // the fragment is detached and no toast can be shown.
        this.activity.loader.dismiss();
        this.activity.doneButton.setClickable(true);
        if (!this.activity.isAdded()) {
            return;
        }
        // The failure type picks the message: timeout, com.android.volley.ServerError, or any other throwable.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(this.activity.getActivity(),
                    this.activity.getResources().getString(R.string.notConnect),
                    Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(this.activity.getActivity(),
                    this.activity.getResources().getString(R.string.err_try),
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.activity.getActivity(),
                    this.activity.getResources().getString(R.string.try_again),
                    Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        this.activity.loader.dismiss();
        // A non-2xx status or an empty body goes to the last branch, so getResponse and getMessage
        // are read only when a body exists.
        if (response.isSuccessful() && response.body() != null) {
            String str = response.body().getResponse();
            String msg = response.body().getMessage();
            if (str.equals("Success")) {

                // The invoice id is written to the fragment before any print route starts.
                this.activity.operationNumber = response.body().getInvoiceId();

                Toast.makeText(this.activity.getActivity(), R.string.paiddone,
                        Toast.LENGTH_LONG)
                        .show();
                // The device name is checked before printerType, so PAX and MoreFun devices ignore
                // the printer type. The name is lowercased, so matching is case-insensitive. If nothing
                // matches, nothing prints.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")){
                    // The PAX route runs PaxFinishRunnable, which is given this callback, on a new
                    // thread instead of the main thread.
                    new Thread(new PaxFinishRunnable(this)).start();
                }else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")){
                    this.activity.printReceiptText();
                }else if (this.activity.printerType.equals("wireless")) {
                    this.activity.printAndOpenResult();
                } else if (this.activity.printerType.equals("bluetooth")) {
                    this.activity.scanPairedDevices();
                }

            } else if(str.equals("Error") && msg.equals("Invalied SecretKey ")) {
                this.activity.sessionPrefs.clearSession();
                Intent intent = new Intent(this.activity.getActivity(), Login.class);
                // CLEAR_TASK together with NEW_TASK empties the back stack, so Back cannot return
                // to this payment screen after the session is cleared.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(intent);
            }else {
                this.activity.doneButton.setClickable(true);
                Toast.makeText(this.activity.getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            this.activity.doneButton.setClickable(true);
            Toast.makeText(this.activity.getActivity(), this.activity.getResources().getString(R.string.pleaseTryagain),
                    Toast.LENGTH_LONG).show();
        }
    }
}
