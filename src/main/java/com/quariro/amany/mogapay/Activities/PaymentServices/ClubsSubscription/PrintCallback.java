/*
 * Binder callback for the print service; every result, whatever its code, only posts a
 * NoOpRunnable to the activity's UI thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.os.RemoteException;


class PrintCallback extends app.printing.PrintCallback.Stub {

    PrintCallback(ClubsSubscriptionPay pay) {

        this.pay = pay;
    }

    @Override
    public void onResult(int i) throws RemoteException {
        pay.runOnUiThread(new NoOpRunnable(this));
    }

    final ClubsSubscriptionPay pay;
}
