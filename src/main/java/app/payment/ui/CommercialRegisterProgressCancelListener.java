/*
 * Dismisses the fragment's loader when the dialog this listener is set on is cancelled.
 */
package app.payment.ui;

import android.content.DialogInterface;

class CommercialRegisterProgressCancelListener implements DialogInterface.OnCancelListener {
    final CommercialRegisterFragment activity;

    CommercialRegisterProgressCancelListener(CommercialRegisterFragment activity) {
        this.activity = activity;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.loader.dismiss();
    }
}
