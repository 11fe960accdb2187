/*
 * AIDL callback stub. Each onResult, whatever its code, posts a NoOpRunnable to the UI thread of
 * the fragment's activity.
 */
package app.payment.ui;

import android.os.RemoteException;


class PrintCallback extends app.printing.PrintCallback.Stub {
    final MechanicalDeathFragment fragment;

    PrintCallback(MechanicalDeathFragment outer) {
        this.fragment = outer;
    }

    @Override
    public void onResult(int i) throws RemoteException {
        this.fragment.getActivity().runOnUiThread(new NoOpRunnable(this));
    }
}
