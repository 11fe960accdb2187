/*
 * Runs the deposit screen's printPaxReceipt on whichever thread executes it;
 * DepositDeviceTypeDialogListener starts it on a new Thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

class DeviceConnectRunnable implements Runnable{

    final DepositDeviceTypeDialogListener holder;
    DeviceConnectRunnable(DepositDeviceTypeDialogListener dialogListener){
        holder = dialogListener;
    }

    public void run() {
        holder.payment.printPaxReceipt();
    }
}
