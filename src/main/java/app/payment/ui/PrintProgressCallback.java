/*
 * Binder callback stub for a print service. Each onResult call posts an EmptyProgressRunnable to
 * the UI thread, so the progress value goes unused.
 */
package app.payment.ui;

import android.os.RemoteException;

/**
 * Callback for print progress
 */
class PrintProgressCallback extends app.printing.PrintCallback.Stub {
    final FirstBirthFragment screen;

    PrintProgressCallback(FirstBirthFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onResult(int progress) throws RemoteException {
        screen.getActivity().runOnUiThread(new EmptyProgressRunnable(this));
    }
}
