package app.payment.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

/**
 * Click handler for the send confirmation dialog. Payment is sent only when the network check
 * passes.
 */
class ConnectivityCheckClickListener implements View.OnClickListener {
    final MarriageFragment owner;
    final Dialog dialog;

    ConnectivityCheckClickListener(MarriageFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        if (NetworkChecker.getInstance(owner.getActivity().getApplicationContext()).isNetworkAvailable()) {
            // Disabled before sending so a second tap cannot start another payment. The response
            // callback turns the form's pay button back on when the payment does not succeed.
            owner.sendButton.setClickable(false);
            owner.loadingDialog.showProgress(false);
            dialog.dismiss();
            this.owner.sendPayment();
        } else {
            // When offline the dialog stays open, so the user can tap again.
            Toast.makeText(owner.getActivity(),
                    owner.getResources().getString(R.string.notConnect_internet),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
