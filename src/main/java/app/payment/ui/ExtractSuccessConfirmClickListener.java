/*
 * Confirms the transaction from a dialog. With a network it locks sendButton, shows
 * loadingIndicator, closes the dialog and calls submitTransaction. Without a network it shows a
 * toast and leaves the dialog open.
 */
package app.payment.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class ExtractSuccessConfirmClickListener implements View.OnClickListener {
    final ExtractSuccessFragment owner;
    final  Dialog dialog;

    ExtractSuccessConfirmClickListener(ExtractSuccessFragment fragment, Dialog dialog) {
        this.owner = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        boolean connected = NetworkChecker.getInstance(this.owner.getActivity().getApplicationContext()).isNetworkAvailable();
        if (connected) {
            // The button is locked before the request starts, so further taps cannot send it
            // twice.
            this.owner.sendButton.setClickable(false);
            this.owner.loadingIndicator.showProgress(false);
            this.dialog.dismiss();
            this.owner.submitTransaction();
        } else {
            Toast.makeText(this.owner.getActivity(), this.owner.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }

    }
}
