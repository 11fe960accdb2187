/*
 * Print-service callback stub whose onResult, for any result code, posts a VodafoneEmptyRunnable
 * to ChargeVodafoneMard's UI thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.os.RemoteException;


class ResultCallbackStub extends app.printing.PrintCallback.Stub {

    final ChargeVodafoneMard activity;

    ResultCallbackStub(ChargeVodafoneMard activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int arg1) throws RemoteException {
        activity.runOnUiThread(new VodafoneEmptyRunnable(this));   // Empty runnable
    }
}
