/*
 * Reads the amount typed into the credit dialog. When the device is online and the field is not
 * empty, it closes the dialog, locks convertButton, shows a fresh progress and calls
 * CreditAgents.updateAgentCredit. The reply callbacks in this package dismiss progressHelper and
 * re-enable convertButton, so both must be set up here before the request starts.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

/**
 * Confirm button of the credit dialog. It captures the selected centre number and the amount field
 * at construction so the click can start the update.
 */
class CreditAgentDialogClickListener implements View.OnClickListener {

    final CreditAgents agents;
    final EditText amountInput;
    final Dialog dialog;
    final String centerNumber;

    CreditAgentDialogClickListener(
            CreditAgents creditAgents,
            EditText editText,
            Dialog mainDialog,
            String centerNumber) {
        agents = creditAgents;
        amountInput = editText;
        dialog = mainDialog;
        this.centerNumber = centerNumber;
    }

    @Override
    public void onClick(View v) {
        boolean isConnected = NetworkChecker.getInstance(agents.getApplicationContext()).isNetworkAvailable();
        if (isConnected) {
            // Only emptiness is checked; the text is passed on as typed, without being parsed as a
            // number.
            if (amountInput.getText().toString().isEmpty()) {
                Toast.makeText(agents, agents.getResources()
                        .getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            } else {
                agents.convertButton.setClickable(false);
                dialog.dismiss();
                // A new DialogHelper replaces any earlier one on the shared field, and the
                // callbacks later dismiss whichever one that field holds.
                agents.progressHelper =
                        new DialogHelper(agents);
                agents.progressHelper.showProgress(false);
                agents.updateAgentCredit(centerNumber, amountInput.getText().toString());
            }
        } else {
            Toast.makeText(agents, agents.getResources()
                    .getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
