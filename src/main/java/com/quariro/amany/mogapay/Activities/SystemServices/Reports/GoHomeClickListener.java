package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

/** The click listener of the "Home page" button in the popup dialog */
class GoHomeClickListener implements View.OnClickListener {
/** Dialog that is cancelled on click */
    final  Dialog dialog;
  /** Displays the result activity */
    final ProcessesReportsResults results;

 /**
 * Constructor for the GoHomeClickListener class.
 * @param activity the ProcessesReportsResults object.
 * @param diag the Dialog object that is cancelled on click.
 */
    GoHomeClickListener(ProcessesReportsResults activity, Dialog diag) {
        results = activity;
        dialog = diag;
    }


 /**
   * Overrides the onClick() method. It cancels the dialog
   * and returns to the main activity {@link Home}.*/
    @Override
    public void onClick(View v) {
        // cancel() also fires any cancel listener set on the dialog, before navigation starts.
        dialog.cancel();
        Intent homePage = new Intent(results, Home.class);
        // CLEAR_TOP removes activities above an existing Home instance. This activity is not
        // finished explicitly here.
        homePage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        results.startActivity(homePage);
    }


}
