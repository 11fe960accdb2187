package app.payment.ui;

import android.content.DialogInterface;

/**
 * When the dialog is cancelled, the loader is dismissed along with it.
 */
class ProgressCancelListener3 implements DialogInterface.OnCancelListener {
    final CommercialRegisterFragment activity;

    ProgressCancelListener3(CommercialRegisterFragment activity) {
        this.activity = activity;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.loader.dismiss();
    }
}
