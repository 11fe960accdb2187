/*
 * Print-service callback that receives the result code of a printReceiptList job and reacts by
 * posting an EmptyRunnable to the activity's UI thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.os.RemoteException;

/**
 * Given to PrintService.print by printReceiptList.
 */
class PrinterCallback extends app.printing.PrintCallback.Stub {
    final PayExpenses2 activity;

    PrinterCallback(PayExpenses2 payExpenses2) {
        activity = payExpenses2;
    }



    @Override
    public void onResult(int i) throws RemoteException {
        // The result code i is ignored; the posted runnable does nothing when run.
        activity.runOnUiThread(new EmptyRunnable( PrinterCallback.this));





    }

   }
