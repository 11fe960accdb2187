package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.content.DialogInterface;

/** Dismisses the loading dialog when a dialog is cancelled.*/
class ResultsCancelListener implements DialogInterface.OnCancelListener {
  final ProcessesReportsResults results;

 /**
 * Constructor for the ResultsCancelListener class.
 * @param activity the ProcessesReportsResults object.*/
    ResultsCancelListener(ProcessesReportsResults activity) {
        results = activity;
    }


 /**
   * Overrides the onCancel() method. Dismisses the loading dialog.
   * @param dialog the DialogInterface object.*/
    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling any dialog that carries this listener also closes the loading dialog, so the
        // progress indicator is not left showing.
        results.dialogHelper.dismiss();
    }


}
