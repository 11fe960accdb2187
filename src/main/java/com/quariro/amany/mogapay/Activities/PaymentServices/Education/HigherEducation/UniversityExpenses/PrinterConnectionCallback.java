/*
 * Callback for the app.printing print service. onResult ignores its result code and posts an
 * EmptyUiRunnable to the UI thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.UniversityExpenses;

import android.os.RemoteException;


 class PrinterConnectionCallback extends app.printing.PrintCallback.Stub {
    final UniversityExpensesPay pay;

    PrinterConnectionCallback(UniversityExpensesPay pay) {
        this.pay = pay;
    }

    @Override
    public void onResult(int i) throws RemoteException {
        pay.runOnUiThread(new EmptyUiRunnable(this));
    }


}
