/*
 * Dialog button handler for the results screen: it cancels the dialog that was clicked, then has
 * results.dialogHelper show its error dialog on the results activity.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.content.DialogInterface;

class ResultsDialogCancelListener implements DialogInterface.OnClickListener {
    final ProcessesReportsResults results;

    ResultsDialogCancelListener(ProcessesReportsResults results) {
        this.results = results;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        results.dialogHelper.showErrorDialog(results);
    }
}
