/*
 * Receives a print service result and posts a ConnectDoneRunnable to the ExternalDocFragment
 * activity's UI thread, whatever the result code.
 */
package app.payment.ui;

import android.os.RemoteException;

class PrinterConnectCallback extends app.printing.PrintCallback.Stub {
    final ExternalDocFragment printActivity;

    PrinterConnectCallback(ExternalDocFragment printActivity) {
        this.printActivity = printActivity;
    }

    @Override
    public void onResult(int result) throws RemoteException {

        printActivity.getActivity().runOnUiThread(new ConnectDoneRunnable(this));
    }
}
