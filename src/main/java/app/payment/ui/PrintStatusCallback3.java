package app.payment.ui;

import android.app.Activity;
import android.os.RemoteException;

import c.c.a.b.e.d_2.a_2;

class PrintStatusCallback3 extends a_2 {

    final MarriageFragment outer;

    PrintStatusCallback3(MarriageFragment outer) {
        this.outer = outer;
    }

    @Override
    public void a(int code) throws RemoteException {
        Activity activity = outer.getActivity();
        activity.runOnUiThread(new NoOpRunnable3(this));
    }
}
