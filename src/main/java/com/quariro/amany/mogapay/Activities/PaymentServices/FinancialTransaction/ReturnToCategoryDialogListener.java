/*
 * Dialog button handler that returns from FinancialTransaction to the category screen, whichever
 * button was pressed.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;
import android.content.Intent;

class ReturnToCategoryDialogListener implements DialogInterface.OnClickListener {
    final FinancialTransaction activity;

    ReturnToCategoryDialogListener(FinancialTransaction activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent mainIntent = new Intent(this.activity, FinancialTransactionsCategory.class);
        // setFlags replaces all earlier flags, so the intent ends with exactly NEW_TASK plus
        // CLEAR_TOP. CLEAR_TOP finishes any screens above an existing category instance.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(mainIntent);
    }
}
