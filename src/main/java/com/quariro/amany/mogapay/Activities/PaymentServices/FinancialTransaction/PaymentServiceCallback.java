/*
 * Each onResult call from the print-service callback posts a NoOpRunnable built from this callback
 * onto the payment activity's UI thread; the result code is ignored.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.os.RemoteException;


class PaymentServiceCallback extends app.printing.PrintCallback.Stub {
    final KhalesServicePayment servicePayment;

    PaymentServiceCallback(KhalesServicePayment servicePayment) {
        this.servicePayment = servicePayment;
    }

    @Override
    public void onResult(int i) throws RemoteException {
        servicePayment.runOnUiThread(new NoOpRunnable(this));
    }
}
