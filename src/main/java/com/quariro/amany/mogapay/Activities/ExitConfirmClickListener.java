package com.quariro.amany.mogapay.Activities;

import android.content.DialogInterface;

/**
 * The exit dialog's confirm button: closes Home, the only way Home is left by the back key.
 */
class ExitConfirmClickListener implements DialogInterface.OnClickListener {
    final Home activity;

    ExitConfirmClickListener(Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
