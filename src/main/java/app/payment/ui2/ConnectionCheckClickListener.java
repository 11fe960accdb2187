/*
 * Runs on a click inside the donation dialog. When NetworkChecker reports a network, it disables
 * sendButton, shows progress, closes the dialog and calls submitPayment. Otherwise it only shows a
 * short toast and leaves the dialog open for another try.
 */
package app.payment.ui2;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;
import com.quariro.amany.mogapay.R;

class ConnectionCheckClickListener implements View.OnClickListener {

    final DonationEgyptFragment owner;
    final Dialog dialog;

    ConnectionCheckClickListener(DonationEgyptFragment fragment, Dialog dialog) {
        this.owner = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        boolean isConnected = NetworkChecker.getInstance(
                owner.getActivity().getApplicationContext()).isNetworkAvailable();
        if (isConnected) {
            // These steps run before submitPayment, so the button is already off when the payment
            // starts.
            owner.sendButton.setEnabled(false);
            owner.presenter.showProgress(false);
            dialog.dismiss();
            owner.submitPayment();
        } else {
            Toast.makeText(owner.getActivity(),
                    owner.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
