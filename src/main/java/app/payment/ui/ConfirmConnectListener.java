package app.payment.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

/**
 * Confirm button listener: sends the payment request if the network is available
 */
class ConfirmConnectListener implements View.OnClickListener {
    final PassportFragment owner;
    final Dialog dialog;

    ConfirmConnectListener(PassportFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Offline taps only show a toast; the dialog stays open so the user can tap again.
        if (NetworkChecker.getInstance(owner.getActivity().getApplicationContext()).isNetworkAvailable()) {
            // Disabled before sending so a second tap cannot resend; CardPaymentCallback
            // re-enables the done button when the payment does not succeed.
            owner.sendButton.setClickable(false);
            owner.loadingController.showProgress(false);
            dialog.dismiss();
            owner.sendPaymentRequest();
        } else {
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
