package app.payment.ui;

import android.os.RemoteException;

import app.printing.ICallback;

class PrintStatusCallback2 extends ICallback.Stub {

    final ExtractSuccessFragment owner;

    PrintStatusCallback2(ExtractSuccessFragment owner) {
        this.owner = owner;
    }


    /**
     * The result code is ignored. This only posts an empty runnable.
     */
    @Override
    public void onResult(int code) throws RemoteException {
        owner.e().runOnUiThread(new EmptyRunnable(this));
    }
}
