package app.payment.ui;

class PrintRunnable implements Runnable {

    final MechanicalDeathPaymentCallback owner;

    PrintRunnable(MechanicalDeathPaymentCallback owner) {
        this.owner = owner;
    }
    /**
     * Runs printPaxReceipt on the callback's owner when executed.
     */
    @Override
    public void run() {
        owner.owner.printPaxReceipt();
    }
}
