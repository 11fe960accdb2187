/*
 * Binder callback stub for a print service; each onResult hops to pay's UI thread by posting a
 * PrinterStatusRunnable, ignoring the result code.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels.BeinSport;

import android.os.RemoteException;


class PrinterCallback extends app.printing.PrintCallback.Stub
{
    final BeinSportPay pay;

    PrinterCallback(BeinSportPay pay)
    {
        this.pay = pay;
    }

    @Override
    public void onResult(int i) throws RemoteException
    {
        pay.runOnUiThread(new PrinterStatusRunnable(this));

    }
}
