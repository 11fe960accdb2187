package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.BTech;

import android.os.RemoteException;

import c.c.a.b.e.d_2.a_2;

class BTechPrinterServiceCallback extends a_2 {
    final BTechBillPayment payment;

    BTechPrinterServiceCallback(BTechBillPayment payment) {
        this.payment = payment;
    }

    @Override
    public void a(int status) throws RemoteException {
        payment.runOnUiThread(new BTechPrinterNoopRunnable(this));
    }
}
