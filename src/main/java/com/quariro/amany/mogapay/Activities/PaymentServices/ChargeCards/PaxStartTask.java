/*
 * Runnable that DeviceChoiceClickListener starts on a new thread; it calls printReceipt on that
 * listener's ChargeCards activity.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ChargeCards;

class PaxStartTask implements Runnable {
    final DeviceChoiceClickListener parent;

    PaxStartTask(DeviceChoiceClickListener listener) {
        this.parent = listener;
    }

    @Override
    public void run() {
        this.parent.chargeCards.printReceipt();
    }
}
