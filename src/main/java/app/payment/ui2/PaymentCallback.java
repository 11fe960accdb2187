/*
 * Receives the result of the bill payment request for BeitZakahFragment, and both callbacks first
 * dismiss statusController. A successful body stores the invoice id and bill reference on the
 * fragment. On "Success" it picks a receipt printing path; an invalid secret key clears the
 * session and goes to Login. Any other server result re-enables payLayout and shows the server's
 * message. A failed call maps the exception type to one of three toasts.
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

class PaymentCallback implements Callback<PayBill> {

    final BeitZakahFragment owner;

    PaymentCallback(BeitZakahFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        // payLayout and the status are reset before the isAdded check, so a failure that arrives
        // after the fragment has detached still leaves payment retryable; getActivity and
        // getResources need an attached fragment, so the toasts are skipped then.
        owner.payLayout.setClickable(true);
        owner.statusController.dismiss();
        if (!owner.isAdded()) {
            return;
        }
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
        owner.statusController.dismiss();
        if (response.isSuccessful()
                && response.body() != null) {

            String mResponse = response.body().getResponse();
            String mError = response.body().getMessage();
            // operationNumber and referenceNumber are assigned before the response text is
            // checked, so any successful response body overwrites them, even one carrying an
            // error.
            owner.operationNumber = response.body().getInvoiceId();
            owner.referenceNumber = response.body().getBillRefNumber();

            // The device name is checked before printerType, so a PAX or MoreFun device ignores
            // printerType. If nothing matches, no receipt prints and payLayout stays unclickable.
            if (mResponse.equals("Success")) {
                Toast.makeText(owner.getActivity(), R.string.paiddone, Toast.LENGTH_LONG).show();
                // Choose the receipt printing path by device model, then by printer connection type
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {

                    // PAX printing runs on a separate thread through PaxRetryTask, while the
                    // MoreFun, wireless and bluetooth paths run on the callback's own thread.
                    Thread thread = new Thread(new PaxRetryTask(PaymentCallback.this));
                    thread.start();
                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    owner.printTicket();
                } else if (owner.printerType.equals("wireless")) {
                    owner.printReceipt();
                } else if (owner.printerType.equals("bluetooth")) {
                    owner.findPairedDevices();
                }
            } else if (mResponse.equals("Error") && mError.equals("Invalied SecretKey ")) {
                // The message must equal this text exactly, trailing space included. The stored
                // session is cleared first, then Login opens as a new task with the back stack
                // cleared.
                owner.userSession.clearSession();
                Intent intent = new Intent(owner.getActivity(), Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.startActivity(intent);
            } else {
                owner.payLayout.setClickable(true);
                Toast.makeText(owner.getActivity(), mError, Toast.LENGTH_SHORT).show();
            }
        } else {
            // A non-2xx status or an empty body re-enables payLayout so payment can be retried.
            owner.payLayout.setClickable(true);
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.pleaseTryagain),
                    Toast.LENGTH_LONG).show();
        }
    }
}
