package app.payment.ui;

import android.os.RemoteException;

/**
 * Callback for print progress
 */
class PrintProgressCallback extends c.c.a.b.e.d_2.a_2 {
    final FirstBirthFragment screen;

    PrintProgressCallback(FirstBirthFragment screen) {
        this.screen = screen;
    }

    @Override
    public void a(int progress) throws RemoteException {
        // Called for each progress value; it only posts a no-op to the UI thread.
        screen.e().runOnUiThread(new EmptyProgressRunnable(this));
    }
}
