package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.os.RemoteException;

/**
 * Given to PrintService.printLines by printReceiptList.
 */
class PrinterCallback extends c.c.a.b.e.d_2.a_2 {
    final PayExpenses2 activity;

    PrinterCallback(PayExpenses2 payExpenses2) {
        activity = payExpenses2;
    }



    @Override
    public void a(int i) throws RemoteException {
        activity.runOnUiThread(new EmptyRunnable( PrinterCallback.this));





    }

   }
