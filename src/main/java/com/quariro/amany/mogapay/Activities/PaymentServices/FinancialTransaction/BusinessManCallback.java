/*
 * Print-service callback tied to a BusinessManDaahlia activity: when a print job reports a result,
 * it ignores the code and runs a BusinessManNoOpRunnable on the activity's UI thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.os.RemoteException;


class BusinessManCallback extends app.printing.PrintCallback.Stub {
     final BusinessManDaahlia activity;

    BusinessManCallback(BusinessManDaahlia businessManDaahlia) {
        this.activity = businessManDaahlia;
    }

    @Override
    public void onResult(int code) throws RemoteException {
        this.activity.runOnUiThread(new BusinessManNoOpRunnable(this));
    }
}
