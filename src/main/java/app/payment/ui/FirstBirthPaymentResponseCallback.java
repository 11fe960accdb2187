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

/**
 * Handles the pay-bill reply for FirstBirthFragment. On success it prints, on a bad secret key it
 * forces a new login, and otherwise it re-enables the form's pay button.
 */
class FirstBirthPaymentResponseCallback implements Callback<PayBill> {

    final FirstBirthFragment outer;

    FirstBirthPaymentResponseCallback(FirstBirthFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        // The pay button is re-enabled on every failure so the user can retry.
        outer.loadingDialog.dismiss();
        outer.payButton.setClickable(true);
        if (!outer.isAdded()) {
            return;
        }
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(outer.getActivity(), outer.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(outer.getActivity(), outer.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(outer.getActivity(), outer.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        outer.loadingDialog.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            String responseStatus = response.body().getResponse();
            String responseMessage = response.body().getMessage();
            // After a success the pay button stays unclickable, so this screen cannot resend the
            // same payment.
            if (responseStatus.equals("Success")) {
                Toast.makeText(outer.getActivity(), R.string.paiddone, Toast.LENGTH_LONG).show();
                // The device name is checked before the printer type setting. A "pax" or "morefun"
                // device never takes the wireless or bluetooth path, and if nothing matches, no
                // receipt is printed.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    Thread t = new Thread(new RefreshCardsTask(this));
                    t.start();
                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    outer.printInvoiceList();
                } else if (outer.printerType.equals("wireless")) {
                    outer.printReceiptAndFinish();
                } else if (outer.printerType.equals("bluetooth")) {
                    outer.search_for_printer();
                }
            } else if (responseStatus.equals("Error") && responseMessage.equals("Invalied SecretKey ")) {
                outer.clientPrefs.clearSession();
                Intent loginIntent = new Intent(outer.getActivity(), Login.class);
                // Clearing the task means Back cannot return to this screen after the session is
                // cleared.
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                outer.startActivity(loginIntent);
            } else {
                outer.payButton.setClickable(true);
                Toast.makeText(outer.getActivity(), responseMessage, Toast.LENGTH_SHORT).show();
            }
        } else {
            outer.payButton.setClickable(true);
            Toast.makeText(outer.getActivity(), outer.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
