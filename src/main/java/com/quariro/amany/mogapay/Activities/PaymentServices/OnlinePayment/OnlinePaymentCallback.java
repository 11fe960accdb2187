/*
 * Receives a print service result through a binder stub and, for any result code, posts an
 * EmptyRunnable built from this callback onto the activity's UI thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.os.RemoteException;


class OnlinePaymentCallback extends app.printing.PrintCallback.Stub {
    final PaymentOnlinePayment activity;

    OnlinePaymentCallback(PaymentOnlinePayment paymentOnlinePayment) {
        activity = paymentOnlinePayment;
    }

    @Override
    public void onResult(int result) throws RemoteException {
        activity.runOnUiThread(new EmptyRunnable (this ));
    }
}
