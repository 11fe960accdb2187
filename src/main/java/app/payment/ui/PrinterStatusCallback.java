package app.payment.ui;

import android.os.RemoteException;

/**
 * The result code is not used. Only a post to the UI thread follows.
 */
class PrinterStatusCallback extends c.c.a.b.e.d_2.a_2 {
    final IdAlexFragment printActivity;

    PrinterStatusCallback(IdAlexFragment printActivity) {
        this.printActivity = printActivity;
    }

    @Override
    public void a(int result) throws RemoteException {

        printActivity.getActivity().runOnUiThread(new NoOpRunnable4(this));
    }
}
