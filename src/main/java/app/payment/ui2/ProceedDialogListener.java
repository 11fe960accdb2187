/*
 * Confirms the donation. With a network, it makes send unclickable, shows progress, closes the
 * dialog and submits. Without one it shows a toast and leaves the dialog open.
 */
package app.payment.ui2;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class ProceedDialogListener implements View.OnClickListener {

    private final DonationFragment host;
    private final Dialog dialog;

    ProceedDialogListener(DonationFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(host.getActivity().getApplicationContext()).isNetworkAvailable()) {
            // Send is made unclickable, not disabled. ReceiptCallback restores its clickability on
            // failure or a non-success reply.
            host.sendButton.setClickable(false);
            host.progressDialog.showProgress(false);
            dialog.dismiss();
            host.submitDonation();
        } else {
            Toast.makeText(host.getActivity(), host.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
