package app.payment.ui;

import android.os.RemoteException;

/**
 * Print-service callback of BluetoothPrintFragment's receipt. The result code is not used.
 */
class PrintStatusCallback extends app.printing.PrintCallback.Stub {
    final BluetoothPrintFragment owner;

    PrintStatusCallback(BluetoothPrintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int code) throws RemoteException {
    }
}
