package app.payment.ui;

import android.os.RemoteException;

import device.remote.ResultCallback;

/**
 * Binder callback: result code i is ignored, and the work is posted to the activity's UI thread.
 */
class PrintResultCallback extends ResultCallback.Stub {
    final DivorceFragment owner;

    PrintResultCallback(DivorceFragment fragment){
        owner = fragment;
    }

    @Override
    public void onResult(int i) throws RemoteException {
        owner.e().runOnUiThread(new EmptyRunnable2(this));
    }
}
