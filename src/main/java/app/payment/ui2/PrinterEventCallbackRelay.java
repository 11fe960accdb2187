package app.payment.ui2;

import android.os.RemoteException;

class PrinterEventCallbackRelay extends c.c.a.b.e.d_2.a_2 {
    final BeitZakahFragment host;

    PrinterEventCallbackRelay(BeitZakahFragment host) {
        this.host = host;
    }

    /**
     * runOnUiThread makes the handling run on the main thread, whichever thread calls a.
     */
    @Override
    public void a(int i) throws RemoteException {
        host.e().runOnUiThread(new PrinterStateRunnable(this));
    }
}
