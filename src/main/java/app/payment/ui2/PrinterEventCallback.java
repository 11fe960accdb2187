package app.payment.ui2;

import android.os.RemoteException;

class PrinterEventCallback extends c.c.a.b.e.d_2.a_2 {
    final DonationEgyptFragment host;

    PrinterEventCallback(DonationEgyptFragment host) {
        this.host = host;
    }

    /**
     * runOnUiThread makes the handling run on the main thread, whichever thread calls a.
     */
    @Override
    public void a(int i) throws RemoteException {
        host.e().runOnUiThread(new PrinterEventRunnable(this));
    }
}
