package com.quariro.amany.mogapay.Activities.PaymentServices.ChargeCards;

import android.os.RemoteException;

/**
 * Every call to onResult, whatever the progress value, posts one PageAdvanceTask to the UI thread.
 */
class ProgressListener extends app.printing.PrintCallback.Stub {
    final ChargeCards chargeCards;

    ProgressListener(ChargeCards chargeCards) {
        this.chargeCards = chargeCards;
    }

    @Override
    public void onResult(int progress) throws RemoteException {
        chargeCards.runOnUiThread(new PageAdvanceTask(this));
    }
}
