package app.payment.ui;

import android.os.RemoteException;

/**
 * Print-service callback of NationalIdFragment's receipt. The result code is not used.
 */
class PrintStatusCallback extends app.printing.PrintCallback.Stub {
    final NationalIdFragment owner;

    PrintStatusCallback(NationalIdFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int code) throws RemoteException {
    }
}
