package app.payment.ui;

import android.os.RemoteException;


class PrintStatusCallback2 extends app.printing.PrintCallback.Stub {

    final ExtractSuccessFragment owner;

    PrintStatusCallback2(ExtractSuccessFragment owner) {
        this.owner = owner;
    }


    /**
     * The result code is ignored. This only posts an empty runnable.
     */
    @Override
    public void onResult(int code) throws RemoteException {
        owner.getActivity().runOnUiThread(new EmptyRunnable(this));
    }
}
