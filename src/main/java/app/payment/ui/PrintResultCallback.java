/*
 * Ignores the printing service's result code and runs a PrintResultEmptyRunnable on the
 * DivorceFragment activity's UI thread, where views may be touched.
 */
package app.payment.ui;

import android.os.RemoteException;


class PrintResultCallback extends app.printing.PrintCallback.Stub {
    final DivorceFragment owner;

    PrintResultCallback(DivorceFragment fragment){
        owner = fragment;
    }

    @Override
    public void onResult(int i) throws RemoteException {
        owner.getActivity().runOnUiThread(new PrintResultEmptyRunnable(this));
    }
}
