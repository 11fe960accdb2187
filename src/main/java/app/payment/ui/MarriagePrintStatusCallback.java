/*
 * Receives print results from the print service and posts a no-op task to the activity's UI
 * thread; the result code is never read.
 */
package app.payment.ui;

import android.app.Activity;
import android.os.RemoteException;


class MarriagePrintStatusCallback extends app.printing.PrintCallback.Stub {

    final MarriageFragment outer;

    MarriagePrintStatusCallback(MarriageFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(int code) throws RemoteException {
        Activity activity = outer.getActivity();
        activity.runOnUiThread(new MarriagePrintStatusNoOpRunnable(this));
    }
}
