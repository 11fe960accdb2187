/*
 * A print-result callback binder for AddGigatPay: the result code is ignored, and only an
 * EmptyRunnable is posted to the UI thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Gigat;

import android.os.RemoteException;


class PrinterCallbackStub extends app.printing.PrintCallback.Stub {
        final AddGigatPay pay;

        PrinterCallbackStub(AddGigatPay pay){
            this.pay=pay;
        }

        @Override
        public void onResult(int i) throws RemoteException {
            pay.runOnUiThread(new EmptyRunnable(this));
        }
}
