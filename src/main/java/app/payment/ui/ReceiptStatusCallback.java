/*
 * Printing-service callback that ignores the result code and posts ReceiptStatusEmptyRunnable to
 * the fragment's activity. Binder calls arrive off the main thread, so UI work has to go through
 * runOnUiThread.
 */
package app.payment.ui;

import android.app.Activity;
import android.os.RemoteException;


class ReceiptStatusCallback extends app.printing.PrintCallback.Stub {

    final CommercialRegisterFragment outer;

    ReceiptStatusCallback(CommercialRegisterFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(int code) throws RemoteException {
        Activity activity = outer.getActivity();
        activity.runOnUiThread(new ReceiptStatusEmptyRunnable(this));
    }
}
