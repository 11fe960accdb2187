/*
 * Binder callback for the printing service: onResult does not read state and only posts an
 * EmptyRunnable, whose run does nothing, to pay's UI thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.LandPhone;

import android.os.RemoteException;


class PrinterCallback extends app.printing.PrintCallback.Stub {

    final LandPhoneBillPay pay;

    PrinterCallback(LandPhoneBillPay pay) {
        this.pay = pay;
    }

    @Override
    public void onResult(int state) throws RemoteException {
        pay.runOnUiThread(new EmptyRunnable(this));
    }
}
