/*
 * Receives a print service result for IdAlexFragment and posts a PrinterStatusNoOpRunnable to its
 * activity's UI thread, whatever the result code.
 */
package app.payment.ui;

import android.os.RemoteException;

class PrinterStatusCallback extends app.printing.PrintCallback.Stub {
    final IdAlexFragment printActivity;

    PrinterStatusCallback(IdAlexFragment printActivity) {
        this.printActivity = printActivity;
    }

    @Override
    public void onResult(int result) throws RemoteException {

        printActivity.getActivity().runOnUiThread(new PrinterStatusNoOpRunnable(this));
    }
}
