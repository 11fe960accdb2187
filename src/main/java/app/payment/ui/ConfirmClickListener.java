/*
 * Confirm button of the external-document dialog. When the network is reachable, it locks the
 * fragment's send button, shows the fragment's progress dialog, closes this confirm dialog and
 * calls sendRequest. Otherwise it only shows a no-internet toast and leaves the dialog open.
 */
package app.payment.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;
import com.quariro.amany.mogapay.R;

class ConfirmClickListener implements View.OnClickListener {
    final ExternalDocFragment fragment;
    final Dialog dialog;

    ConfirmClickListener(ExternalDocFragment externalDocFragment, Dialog dialog) {
        this.fragment = externalDocFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        NetworkChecker urlChecker = NetworkChecker.getInstance(this.fragment.getActivity().getApplicationContext());
        if (!urlChecker.isNetworkAvailable()) {
            Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        // Blocks repeat submits; ExternalDocPaymentCallback re-enables the done button on failure.
        this.fragment.sendButton.setClickable(false);
        // The progress indicator is shown before sendRequest starts, so it is already visible
        // while the request runs.
        this.fragment.progress.showProgress(false);
        this.dialog.dismiss();
        this.fragment.sendRequest();
    }
}
