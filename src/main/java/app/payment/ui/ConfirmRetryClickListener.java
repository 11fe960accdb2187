package app.payment.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

/**
 * Confirms payment from a dialog. When online, it blocks the send button, shows loading, closes
 * the dialog and submits. When offline, the dialog stays open and only a message is shown.
 */
class ConfirmRetryClickListener implements View.OnClickListener {
    final MechanicalBirthFragment printActivity;
    final Dialog dialog;

    ConfirmRetryClickListener(MechanicalBirthFragment printActivity, Dialog dialog) {
        this.printActivity = printActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        boolean isOnline = NetworkChecker.getInstance(printActivity.getActivity().getApplicationContext()).isNetworkAvailable();
        if (isOnline) {
            // Made unclickable before submitting so a second tap cannot send twice.
            // PaymentResponseCallback turns the form's done button back on when the payment fails.
            printActivity.sendButton.setClickable(false);
            printActivity.loadingDialog.showProgress(false);
            dialog.dismiss();
            printActivity.submitPayment();
        } else {
            Toast.makeText(printActivity.getActivity(), printActivity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
