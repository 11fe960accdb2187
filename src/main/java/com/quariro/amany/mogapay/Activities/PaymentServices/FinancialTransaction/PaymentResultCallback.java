/*
 * Receives a print result through a PrintCallback stub for DepositVodafoneCashPayment. It ignores
 * the result code and only posts a DepositVodafoneCashNoOpRunnable to the UI thread with
 * runOnUiThread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.os.RemoteException;


class PaymentResultCallback extends app.printing.PrintCallback.Stub {
    final DepositVodafoneCashPayment payment;

    PaymentResultCallback(DepositVodafoneCashPayment payment) {

        this.payment = payment;
    }

    @Override
    public void onResult(int result) throws RemoteException {
        payment.runOnUiThread(new DepositVodafoneCashNoOpRunnable(this));
    }
}
