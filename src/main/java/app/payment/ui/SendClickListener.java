/*
 * Confirms the DivorceFragment dialog. With a network connection it disables sendButton, shows
 * progress, closes the dialog and calls submitDivorce; without one it only shows a toast.
 */
package app.payment.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class SendClickListener implements View.OnClickListener {
    final DivorceFragment f;
    final Dialog dialog;
    SendClickListener(DivorceFragment frg,Dialog dialog)
    {
        this.f=frg;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {

        NetworkChecker checker=NetworkChecker.getInstance(f.getActivity().getApplicationContext());
        if (checker.isNetworkAvailable()){
            // Disabling sendButton before submitDivorce stops a second tap from sending the
            // request twice.
            f.sendButton.setClickable(false);
            f.progress.showProgress(false);
            dialog.dismiss();

            f.submitDivorce();

        }else
            Toast.makeText(f.getActivity(), f.getResources().getString(R.string.notConnect_internet),
                    Toast.LENGTH_SHORT).show();
    }
}
