package app.payment.ui;

import android.os.RemoteException;

/**
 * The status argument is never read. Every call posts a no-op task to the UI thread.
 */
class PrinterStatusCallback2 extends c.c.a.b.e.d_2.a_2 {
    final MechanicalBirthFragment fragment;

    PrinterStatusCallback2(MechanicalBirthFragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public void a(int status) throws RemoteException {
        this.fragment.e().runOnUiThread(new EmptyUiRunnable(this));
    }
}
