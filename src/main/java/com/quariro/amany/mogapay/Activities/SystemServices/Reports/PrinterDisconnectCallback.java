/*
 * Print-service callback for the disconnect step. onResult ignores its int argument and posts a
 * PrinterDisconnectNoopRunnable, built around this callback, to the results activity's UI thread.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.os.RemoteException;

class PrinterDisconnectCallback
        extends app.printing.PrintCallback.Stub {
    final ProcessesReportsResults results;

    PrinterDisconnectCallback(ProcessesReportsResults results) {
        this.results = results;
    }

    @Override
    public void onResult(int b) throws RemoteException {
        results.runOnUiThread(new PrinterDisconnectNoopRunnable(this));
    }

}
