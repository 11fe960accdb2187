/*
 * Dismisses MachineCharge's loading dialog whenever the dialog this listener is set on is
 * cancelled, whether by back press, outside touch or a cancel() call.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

class MachineChargeCancelListener implements DialogInterface.OnCancelListener{

    final MachineCharge machineCharge;

    MachineChargeCancelListener (MachineCharge machineCharge){
        this.machineCharge = machineCharge;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        machineCharge.loadingDialog.dismiss();
    }
}
