/*
 * A Runnable whose run does nothing; it only keeps the ConnectResultCallback it is given.
 */
package app.payment.ui;

class ConnectResultEmptyRunnable implements Runnable{
    final ConnectResultCallback owner;

    ConnectResultEmptyRunnable(ConnectResultCallback callback){
        owner = callback;
    }

    @Override
    public void run() {

    }
}
