package app.payment.ui;

import android.os.RemoteException;

import device.remote.ResultCallback;

/**
 * Binder callback: result code i is ignored, and a runnable is posted to the activity's UI thread.
 */
class ConnectResultCallback extends ResultCallback.Stub {
    final PassportFragment owner;

    ConnectResultCallback(PassportFragment fragment){
        owner = fragment;
    }

    @Override
    public void onResult(int i) throws RemoteException {
        owner.e().runOnUiThread(new EmptyRunnable3(this));
    }
}
