/*
 * A dialog button handler that ignores which dialog and button fired it and starts Home's
 * downloadApk.
 */
package com.quariro.amany.mogapay.Activities;

import android.content.DialogInterface;

class DialogConfirmClickListener implements DialogInterface.OnClickListener {
    final Home activity;

    DialogConfirmClickListener(Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.downloadApk();
    }
}
