/*
 * Confirms the food bank payment. With a network, it disables send, shows progress, closes the
 * dialog and submits. Without one it shows a toast and leaves the dialog open.
 */
package app.payment.ui2;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class AltProceedDialogListener implements View.OnClickListener {

    private final FoodBankFragment host;
    private final Dialog dialog;

    AltProceedDialogListener(FoodBankFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(host.getActivity().getApplicationContext()).isNetworkAvailable()) {
            // Send is disabled before submitting so a second tap cannot send twice.
            // AltReceiptCallback enables it again on failure or a non-success reply.
            host.sendButton.setEnabled(false);
            host.presenter.showProgress(false);
            dialog.dismiss();
            host.submitPayment();
        } else {
            Toast.makeText(host.getActivity(), host.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
