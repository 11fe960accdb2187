/*
 * Print callback for FoodBankFragment whose onResult ignores the reason and posts the empty
 * FallbackRunnable to the fragment's UI thread.
 */
package app.payment.ui2;

import android.os.RemoteException;


class PrinterStatusCallback extends app.printing.PrintCallback.Stub {
    final FoodBankFragment fragment;

    PrinterStatusCallback(FoodBankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int reason) throws RemoteException {
        this.fragment.getActivity().runOnUiThread(new FallbackRunnable(this));
    }
}
