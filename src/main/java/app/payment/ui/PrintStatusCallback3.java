package app.payment.ui;

import android.app.Activity;
import android.os.RemoteException;


class PrintStatusCallback3 extends app.printing.PrintCallback.Stub {

    final MarriageFragment outer;

    PrintStatusCallback3(MarriageFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(int code) throws RemoteException {
        Activity activity = outer.getActivity();
        activity.runOnUiThread(new NoOpRunnable3(this));
    }
}
