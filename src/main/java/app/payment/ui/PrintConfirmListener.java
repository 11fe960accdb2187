/*
 * A click handler for the confirm button of a FirstBirthFragment dialog. When a network is
 * available it locks the send button, shows progress, closes the dialog and starts the fragment's
 * payment; otherwise it shows a no-internet toast.
 */
package app.payment.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class PrintConfirmListener implements View.OnClickListener
{
    final FirstBirthFragment fragment;
    final Dialog dialog;


    PrintConfirmListener(FirstBirthFragment firstBirthFragment, Dialog d)
    {
        fragment = firstBirthFragment;
        dialog = d;
    }

    @Override
    public void onClick(View view)
    {

        if (NetworkChecker.getInstance(fragment.getActivity().getApplicationContext()).isNetworkAvailable()) {
            // Disabling the button first prevents a second tap from sending a duplicate payment.
            fragment.send.setClickable(false);
            fragment.loadingDialog.showProgress(Boolean.valueOf(false));
            dialog.dismiss();
            fragment.sendPayment();
        } else {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
