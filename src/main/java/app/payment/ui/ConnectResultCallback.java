/*
 * Ignores the printing service's result code and runs a ConnectResultEmptyRunnable on the
 * PassportFragment activity's UI thread.
 */
package app.payment.ui;

import android.os.RemoteException;


class ConnectResultCallback extends app.printing.PrintCallback.Stub {
    final PassportFragment owner;

    ConnectResultCallback(PassportFragment fragment){
        owner = fragment;
    }

    @Override
    public void onResult(int i) throws RemoteException {
        // AIDL Stub callbacks arrive on a binder thread, so the work is posted to the UI thread
        // where views may be touched.
        owner.getActivity().runOnUiThread(new ConnectResultEmptyRunnable(this));
    }
}
