/*
 * Handles the send button of a payment confirmation dialog. When a network is available, it makes
 * the owner's send button unclickable, shows progress, closes the dialog and calls submitPayment.
 * Otherwise it shows a no-connection toast and leaves the dialog open.
 */
package app.payment.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class ConfirmSendClickListener implements View.OnClickListener {

    final MechanicalDeathFragment owner;
    final Dialog dialog;

    ConfirmSendClickListener(MechanicalDeathFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(owner.getActivity().getApplicationContext()).isNetworkAvailable()) {
            owner.sendButton.setClickable(false);
            owner.progressDialog.showProgress(false);
            dialog.dismiss();
            owner.submitPayment();
        }
        else Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();

    }
}
