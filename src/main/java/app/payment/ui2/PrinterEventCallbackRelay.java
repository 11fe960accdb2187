package app.payment.ui2;

import android.os.RemoteException;

class PrinterEventCallbackRelay extends app.printing.PrintCallback.Stub {
    final BeitZakahFragment host;

    PrinterEventCallbackRelay(BeitZakahFragment host) {
        this.host = host;
    }

    /**
     * runOnUiThread makes the handling run on the main thread, whichever thread calls onResult.
     */
    @Override
    public void onResult(int i) throws RemoteException {
        host.getActivity().runOnUiThread(new PrinterStateRunnable(this));
    }
}
