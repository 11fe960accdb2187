/*
 * Receives a print result through the PrintCallback binder stub, which may be called on a binder
 * thread. It posts UiRefreshRunnable to the PayExpenses UI thread. The printStatus value is not
 * read.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.os.RemoteException;

class PrintStatusCallback extends app.printing.PrintCallback.Stub {
    final PayExpenses expenses;

    PrintStatusCallback(PayExpenses expenses) {
        this.expenses = expenses;
    }

    @Override
    public void onResult(int printStatus) throws RemoteException {
        expenses.runOnUiThread(new UiRefreshRunnable(this));
    }

}
