package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.os.RemoteException;

/**
 * The result code is not passed on. The work is handed to the UI thread through runOnUiThread.
 */
class ActiveOrangeMoneyPrinterCallback extends c.c.a.b.e.d_2.a_2 {

    final ActiveOrangeMoney money;

    ActiveOrangeMoneyPrinterCallback(ActiveOrangeMoney money){
        this.money = money;
    }
    @Override
    public void a(int result) throws RemoteException {
        money.runOnUiThread(new DeviceCallbackRunnable(this));
    }

}
