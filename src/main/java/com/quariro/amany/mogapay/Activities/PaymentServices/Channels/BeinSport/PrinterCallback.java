package com.quariro.amany.mogapay.Activities.PaymentServices.Channels.BeinSport;

import android.os.RemoteException;

import c.c.a.b.e.d_2.a_2;

class PrinterCallback extends a_2
{
    final BeinSportPay pay;

    PrinterCallback(BeinSportPay pay)
    {
        this.pay = pay;
    }

    @Override
    public void a(int i) throws RemoteException
    {
        // Every status callback posts a PrinterStatusRunnable; the int argument is not passed on.
        pay.runOnUiThread(new PrinterStatusRunnable(this));

    }
}
