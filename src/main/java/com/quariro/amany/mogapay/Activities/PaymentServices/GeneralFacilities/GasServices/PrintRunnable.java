/*
 * Runnable that calls printPaxReceipt on the g field of the GasBillCallback it holds.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

class PrintRunnable implements Runnable{
    final GasBillCallback callback;

    PrintRunnable(GasBillCallback callback)
    {
        this.callback=callback;
    }

    @Override
    public void run()
    {
        callback.g.printPaxReceipt();
    }
}
