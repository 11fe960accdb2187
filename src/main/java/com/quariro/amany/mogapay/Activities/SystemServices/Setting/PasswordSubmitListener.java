/*
 * Validates the password dialog before sending. The network check comes first, then all three
 * fields must be non-empty, then the new password must equal its retry; only then is the request
 * sent. Each failed check shows its own toast and leaves the dialog open.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Setting;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class PasswordSubmitListener implements View.OnClickListener {
    final ProfileUser owner;

    PasswordSubmitListener(ProfileUser owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (NetworkChecker.getInstance(owner.getApplicationContext()).isNetworkAvailable()) {

            if (!(owner.newPassField.getText().toString().isEmpty() || owner.retryPassField.getText().toString().isEmpty() || owner.oldPassField.getText().toString().isEmpty())) {
                if (!owner.newPassField.getText().toString().equals(owner.retryPassField.getText().toString())) {
                    Toast.makeText(owner, owner.getResources().getString(R.string.valdPass), Toast.LENGTH_LONG).show();

                }
                else {
                    // The button is made unclickable so further taps cannot enqueue a second
                    // request, and the loading dialog is created before submitPasswordChange
                    // because PasswordChangeCallback dismisses it.
                    owner.confirmButton.setClickable(false);
                    owner.loadingDialog = new DialogHelper(owner);
                    owner.loadingDialog.showProgress(false);
                    owner.submitPasswordChange();
                }
            }
            else {
                Toast.makeText(owner, owner.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(owner, owner.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        }
    }
}
