/*
 * Runs on the UI thread after each print result and moves cardIndex to the next card, then prints
 * it. With three cards the index goes from 0 to 1 to 2, and later results do nothing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ChargeCards;

class PageAdvanceTask implements Runnable {
    final ProgressListener callback;

    PageAdvanceTask(ProgressListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.chargeCards.cardIndex < callback.chargeCards.cardList.size() - 1) {
            callback.chargeCards.cardIndex++;
            callback.chargeCards.printAirChargeCode();
        }
    }
}
