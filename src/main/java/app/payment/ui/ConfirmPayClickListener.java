/*
 * Confirms a payment from a dialog: when the network is available it disables the send button,
 * shows a progress dialog, dismisses the confirmation dialog and calls submitApplication on
 * IdAlexFragment; offline, it only shows a toast and leaves the dialog open.
 */
package app.payment.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class ConfirmPayClickListener implements View.OnClickListener {
    final IdAlexFragment owner;
    final Dialog dialog;

    ConfirmPayClickListener(IdAlexFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        boolean isOnline = NetworkChecker.getInstance(owner.getActivity().getApplicationContext()).isNetworkAvailable();
        if (isOnline) {
            owner.sendButton.setClickable(false);
            owner.statusCallback.showProgress(false);
            dialog.dismiss();
            owner.submitApplication();
        } else {
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
