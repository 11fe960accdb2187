package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.os.RemoteException;

import app.printer.aidl.PrinterService.PrintCallbackStub;

/**
 * Printer service callback for DepositVodafoneCashPayment. It posts to the UI thread, but the
 * posted task is empty.
 */
class PaymentResultCallback extends PrintCallbackStub {
    final DepositVodafoneCashPayment payment;

    PaymentResultCallback(DepositVodafoneCashPayment payment) {

        this.payment = payment;
    }

    @Override
    public void onPrintResult(int result) throws RemoteException {
        payment.runOnUiThread(new NoOpRunnable4(this));
    }
}
