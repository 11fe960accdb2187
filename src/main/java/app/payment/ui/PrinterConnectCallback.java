package app.payment.ui;

import android.os.RemoteException;

/**
 * The result value is ignored. The callback only posts ConnectDoneRunnable to the UI thread.
 */
class PrinterConnectCallback extends c.c.a.b.e.d_2.a_2 {
    final ExternalDocFragment printActivity;

    PrinterConnectCallback(ExternalDocFragment printActivity) {
        this.printActivity = printActivity;
    }

    @Override
    public void a(int result) throws RemoteException {

        printActivity.getActivity().runOnUiThread(new ConnectDoneRunnable(this));
    }
}
