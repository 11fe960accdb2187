/*
 * Receives the print service's result code through the PrintCallback binder stub and posts an
 * EmptyRunnable to the UI thread; the code itself is not used.
 */
package app.payment.ui;

import android.os.RemoteException;


class ExtractSuccessPrintStatusCallback extends app.printing.PrintCallback.Stub {

    final ExtractSuccessFragment owner;

    ExtractSuccessPrintStatusCallback(ExtractSuccessFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onResult(int code) throws RemoteException {
        owner.getActivity().runOnUiThread(new EmptyRunnable(this));
    }
}
