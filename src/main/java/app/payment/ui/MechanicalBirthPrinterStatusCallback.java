/*
 * Print service callback for MechanicalBirthFragment; each result, whatever its status, posts an
 * EmptyUiRunnable to the activity's UI thread.
 */
package app.payment.ui;

import android.os.RemoteException;

class MechanicalBirthPrinterStatusCallback extends app.printing.PrintCallback.Stub {
    final MechanicalBirthFragment fragment;

    MechanicalBirthPrinterStatusCallback(MechanicalBirthFragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public void onResult(int status) throws RemoteException {
        this.fragment.getActivity().runOnUiThread(new EmptyUiRunnable(this));
    }
}
