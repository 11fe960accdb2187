/*
 * Print-result callback for ActiveOrangeMoney that posts a DeviceCallbackRunnable to the
 * activity's UI thread; the int result is not forwarded.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.os.RemoteException;

class ActiveOrangeMoneyPrinterCallback extends app.printing.PrintCallback.Stub {

    final ActiveOrangeMoney money;

    ActiveOrangeMoneyPrinterCallback(ActiveOrangeMoney money){
        this.money = money;
    }
    @Override
    public void onResult(int result) throws RemoteException {
        money.runOnUiThread(new DeviceCallbackRunnable(this));
    }

}
