package app.payment.ui2;

import android.os.RemoteException;

class PrinterEventCallback extends app.printing.PrintCallback.Stub {
    final DonationEgyptFragment host;

    PrinterEventCallback(DonationEgyptFragment host) {
        this.host = host;
    }

    /**
     * runOnUiThread makes the handling run on the main thread, whichever thread calls onResult.
     */
    @Override
    public void onResult(int i) throws RemoteException {
        host.getActivity().runOnUiThread(new PrinterEventRunnable(this));
    }
}
