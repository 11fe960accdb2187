package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.os.RemoteException;

import app.device.sdk.remote.callback.ResultCallback;

class ResultCallbackStub extends ResultCallback.Stub {

    final ChargeVodafoneMard activity;

    ResultCallbackStub(ChargeVodafoneMard activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int arg1) throws RemoteException {
        activity.runOnUiThread(new EmptyRunnable2(this));   // Empty runnable
    }
}
