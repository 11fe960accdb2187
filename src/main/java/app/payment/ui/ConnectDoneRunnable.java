/*
 * Posted to the UI thread after a printer result; its run does nothing.
 */
package app.payment.ui;

class ConnectDoneRunnable implements Runnable {
    final PrinterConnectCallback owner;

    ConnectDoneRunnable(PrinterConnectCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
