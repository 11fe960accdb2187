package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.os.RemoteException;

class PrinterFailCallback
        extends c.c.a.b.e.d_2.a_2 {
    final ProcessesReportsResults results;

    PrinterFailCallback(ProcessesReportsResults results) {
        this.results = results;
    }

    @Override
    public void a(int b) throws RemoteException {
        // Only hops to the UI thread. The posted runnable is empty, so the code b has no effect.
        results.runOnUiThread(new PrinterFailNoopRunnable(this));
    }

}
