/*
 * Handles the food bank payment result. On success it stores the invoice id and bill reference,
 * shows a paid toast, and picks a receipt path by device name or printerType. A session-key error
 * clears the session and opens login. Other errors, failures and empty replies re-enable the
 * enquiry and send button and show a message.
 */
package app.payment.ui2;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import payment.bill.PayBill;
import app.payment.receipt.DeviceInfo;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AltReceiptCallback implements Callback<PayBill> {

    /**
     * Package-private so DelayedReconnectTask can reach the fragment through this callback.
     */
    final FoodBankFragment host;

    AltReceiptCallback(FoodBankFragment host) {
        this.host = host;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        // The enquiry is made clickable again before the message, so the user can resend after any
        // failure.
        host.enquiryLayout.setClickable(true);
        // Send is enabled again too, undoing the disable set in AltProceedDialogListener, so the
        // payment itself can be retried.
        host.sendButton.setEnabled(true);
        host.presenter.dismiss();
        // Only the toasts need an attached fragment. The resets above run either way.
        if (!host.isAdded()) {
            return;
        }
        // Timeouts show notConnect, Volley server errors show err_try, and anything else shows
        // try_again.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(host.getActivity(), host.getResources().getString(R.string.notConnect),
                    Toast.LENGTH_LONG).show();

        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(host.getActivity(), host.getResources().getString(R.string.err_try),
                    Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(host.getActivity(), host.getResources().getString(R.string.try_again),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        host.presenter.dismiss();
        if (response.isSuccessful() && response.body() != null) {

            String task = response.body().getResponse();
            String msg = response.body().getMessage();

            // This branch re-enables neither the enquiry nor the send button, so the same payment
            // cannot be sent again from this screen.
            if (task.equals("Success")) {

                // Both values are stored on the fragment before any print method runs.
                host.operationNumber = response.body().getInvoiceId();
                host.referenceNumber = response.body().getBillRefNumber();
                Toast.makeText(host.getActivity(), R.string.paiddone, Toast.LENGTH_LONG).show();

                // The device-name checks run first and override printerType. They match on
                // lowercase. If nothing matches, no receipt is printed.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    // The bitmap receipt runs on a new thread rather than the thread that
                    // delivered this callback.
                    new Thread(new DelayedReconnectTask(this)).start();

                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    host.printRemoteSlip();

                } else if (host.printerType.equals("wireless")) {
                    host.printReceipt();
                } else if (host.printerType.equals("bluetooth")) {
                    // For bluetooth the fragment's pickPairedDevice runs instead of a direct
                    // print.
                    host.pickPairedDevice();

                }

            } else if (task.equals("Error") && msg.equals("Invalied SecretKey ")) {

                // The message must match exactly, trailing space included. The flags clear the
                // back stack before login opens.
                host.userSession.clearSession();
                Intent intent = new Intent(host.getActivity(), Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                host.startActivity(intent);

            } else {
                //enable enquiry
                host.enquiryLayout.setClickable(true);
                host.sendButton.setEnabled(true);
                Toast.makeText(host.getActivity(), msg, Toast.LENGTH_SHORT).show();
            }

        } else {
            // A non-2xx reply or an empty body asks the user to try again and re-enables the enquiry.
            host.enquiryLayout.setClickable(true);
            host.sendButton.setEnabled(true);
            Toast.makeText(host.getActivity(),
                    host.getResources().getString(R.string.pleaseTryagain),
                    Toast.LENGTH_LONG).show();
        }

    }
}
