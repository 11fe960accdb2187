package app.payment.ui;

/**
 * Posted by ConnectResultCallback; running it has no effect.
 */
class EmptyRunnable3 implements Runnable{
    final ConnectResultCallback owner;

    EmptyRunnable3(ConnectResultCallback callback){
        owner = callback;
    }

    @Override
    public void run() {

    }
}
