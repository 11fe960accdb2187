/*
 * Handles the confirm click on a NationalIdFragment dialog and submits the payment only when the
 * network is available. Without a connection the dialog stays open and a toast is shown.
 */
package app.payment.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class ConfirmDialogClick implements View.OnClickListener {
    final NationalIdFragment owner;
    final Dialog dialog;

    ConfirmDialogClick(NationalIdFragment fragment, Dialog dialog) {
        this.owner = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        boolean connected = NetworkChecker.getInstance(this.owner.getActivity().getApplicationContext()).isNetworkAvailable();
        if (connected) {
            // sendButton is made unclickable and progress is shown before submitPayment, so
            // further taps on sendButton are ignored while the payment is sent.
            this.owner.sendButton.setClickable(false);
            this.owner.statusDialogs.showProgress(false);
            this.dialog.dismiss();
            this.owner.submitPayment();
        } else {
            Toast.makeText(this.owner.getActivity(), this.owner.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }

    }
}
