/*
 * Takes a print result from the printing service's binder and posts an EmptyRunnable built from
 * this callback onto the activity's UI thread; the result code is not read.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.os.RemoteException;

class FinancialTransactionPrintCallback extends app.printing.PrintCallback.Stub {
    final FinancialTransaction activity;

    FinancialTransactionPrintCallback(FinancialTransaction financialTransaction) {
        this.activity = financialTransaction;
    }

    @Override
    public void onResult(int code) throws RemoteException {
        this.activity.runOnUiThread(new EmptyRunnable(this));
    }
}
