/*
 * Binder callback for a print job started from the payment screen. onResult may run off the main
 * thread, so it posts its work to the UI thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

import android.os.RemoteException;


class StatusCallback extends app.printing.PrintCallback.Stub {
    final GeneralFacilitiesPay payActivity;

    StatusCallback(GeneralFacilitiesPay payActivity) {
        this.payActivity = payActivity;
    }

    @Override
    public void onResult(int resultCode) throws RemoteException {
        payActivity.runOnUiThread(new UiNotifyRunnable(this));
    }
}
