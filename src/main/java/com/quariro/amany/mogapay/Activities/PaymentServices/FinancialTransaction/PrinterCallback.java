/*
 * Receives print results from the printing service's callback and hands them to the MachineCharge
 * activity's UI thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.os.RemoteException;


class PrinterCallback extends app.printing.PrintCallback.Stub {
    final MachineCharge machineCharge;

    PrinterCallback(MachineCharge  MachineCharge) {
        this.machineCharge = MachineCharge;
    }

    @Override
    public void onResult(int i) throws RemoteException {
      // The result code i is ignored; only the runnable is posted.
      this.machineCharge.runOnUiThread(new MachineChargeNoOpRunnable(this));
    }
}
