/*
 * A printing result callback for AlazharPayment. onResult ignores the code and only posts an
 * EmptyRunnable to the UI thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AlazharSheikhdom;

import android.os.RemoteException;


class PrinterStatusCallback extends app.printing.PrintCallback.Stub {
    final AlazharPayment payment;

    PrinterStatusCallback(AlazharPayment payment) {
        this.payment = payment;
    }

    @Override
    public void onResult(int code) throws RemoteException {
        payment.runOnUiThread(new EmptyRunnable(this));
    }
}
