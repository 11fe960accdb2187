/*
 * Receives the pay-bill reply for DonationEgyptFragment. Every outcome first dismisses the
 * presenter's dialog. A success stores the invoice id and bill reference on the fragment, then
 * prints by device name or printerType. An invalid secret key clears userSession and restarts at
 * Login. Any other reply, and any failure, makes sendButton usable again and shows a toast.
 */
package app.payment.ui2;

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

/**
 * Handles the pay reply for DonationEgyptFragment. The flow matches PaymentCallback, but
 * printerType picks the printer connection.
 */
class DonationEgyptPaymentCallback implements Callback<PayBill> {

    final DonationEgyptFragment owner;

    DonationEgyptPaymentCallback(DonationEgyptFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        // Clickable and enabled are both set back to true before the isAdded check, so the button
        // recovers even when detached; only the toasts need the fragment's resources.
        owner.sendButton.setClickable(true);
        owner.sendButton.setEnabled(true);
        owner.presenter.dismiss();
        if (!owner.isAdded()) {
            return;
        }
        // A socket timeout shows notConnect, a ServerError shows err_try, and any other throwable
        // shows try_again.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(owner.getActivity(),
                    owner.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.err_try), Toast.LENGTH_LONG)
                    .show();
        } else {
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.try_again), Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void onResponse(Call<PayBill> call,
                           Response<PayBill> response) {
        owner.presenter.dismiss();
        if (response.isSuccessful()
                && response.body() != null) {

            String mResponse = response.body().getResponse();
            String mError = response.body().getMessage();
            // The device name is checked before printerType. If nothing matches, no receipt
            // prints and sendButton stays unclickable.
            if (mResponse.equals("Success")) {
                // The invoice id and bill reference are set on the fragment before any print path
                // below starts, including the pax thread.
                owner.operationNumber = response.body().getInvoiceId();
                owner.referenceNumber = response.body().getBillRefNumber();
                Toast.makeText(owner.getActivity(), R.string.paiddone, Toast.LENGTH_LONG).show();
                // Choose the receipt printing path by device model, then by printer connection type
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    // The pax path runs DonationEgyptPaxRetryTask on a new thread, so
                    // printBitmapReceipt runs off the thread delivering this callback.
                    Thread thread = new Thread(new DonationEgyptPaxRetryTask(DonationEgyptPaymentCallback.this));
                    thread.start();
                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    owner.printReceiptLines();
                } else if (owner.printerType.equals("wireless")) {
                    owner.printReceipt();
                } else if (owner.printerType.equals("bluetooth")) {
                    owner.showPairedDevices();
                }
            } else if (mResponse.equals("Error") && mError.equals("Invalied SecretKey ")) {
                owner.userSession.clearSession();
                Intent intent = new Intent(owner.getActivity(), Login.class);
                // CLEAR_TASK with NEW_TASK replaces the whole task with Login, so back cannot
                // return to the donation screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.startActivity(intent);
            } else {
                owner.sendButton.setClickable(true);
                owner.sendButton.setEnabled(true);
                Toast.makeText(owner.getActivity(), mError, Toast.LENGTH_SHORT).show();
            }
        } else {
            // A non-2xx status or a missing body lands here and restores the button as a failure
            // does.
            owner.sendButton.setClickable(true);
            owner.sendButton.setEnabled(true);
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.pleaseTryagain),
                    Toast.LENGTH_LONG).show();
        }
    }
}
