package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.UniversityExpenses;

import android.os.RemoteException;

import app.device.pos.sdk.printer.aidl.PrintCallbackStub;

 /**
  * The print result code is never read. Only an empty task is posted to the UI thread.
  */
 class PrinterConnectionCallback extends PrintCallbackStub {
    final UniversityExpensesPay pay;

    PrinterConnectionCallback(UniversityExpensesPay pay) {
        this.pay = pay;
    }

    @Override
    public void onResult(int i) throws RemoteException {
        pay.runOnUiThread(new EmptyUiRunnable(this));
    }


}
