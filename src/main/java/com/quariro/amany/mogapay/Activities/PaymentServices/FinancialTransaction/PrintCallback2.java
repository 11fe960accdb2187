package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.os.RemoteException;

class PrintCallback2 extends app.printing.PrintCallback.Stub {
    final FinancialTransaction activity;

    PrintCallback2(FinancialTransaction financialTransaction) {
        this.activity = financialTransaction;
    }

    @Override
    public void onResult(int code) throws RemoteException {
        this.activity.runOnUiThread(new EmptyRunnable(this));
    }
}
