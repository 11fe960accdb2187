package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.os.RemoteException;

class PrintCallback2 extends c.c.a.b.e.d_2.a_2 {
    final FinancialTransaction activity;

    PrintCallback2(FinancialTransaction financialTransaction) {
        this.activity = financialTransaction;
    }

    @Override
    public void a(int code) throws RemoteException {
        this.activity.runOnUiThread(new EmptyRunnable(this));
    }
}
