/*
 * Confirm button of the Beit Zakah payment details dialog. With a network available it locks the
 * send button, shows progress, closes the dialog and then calls submitPayment; offline it only
 * shows a toast and leaves the dialog open.
 */
package app.payment.ui2;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class ConfirmDialogClickListener implements View.OnClickListener {
    final BeitZakahFragment host;
    final Dialog dialog;

    ConfirmDialogClickListener(BeitZakahFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NetworkChecker networkChecker = NetworkChecker
                .getInstance(host.getActivity().getApplicationContext());
        if (networkChecker.isNetworkAvailable()) {
            // Disabled before submitting so a second tap cannot send the payment again while the
            // first is in flight.
            host.sendButton.setClickable(false);
            host.statusController.showProgress(false);
            dialog.dismiss();
            host.submitPayment();
        } else {
            Toast.makeText(host.getActivity(), host.getResources().getString(R.string.notConnect_internet),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
