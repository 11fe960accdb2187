/*
 * Cancels the clicked dialog, then shows loadingDialog's error dialog on MachineCharge.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

class MachineChargeDialogCancelListener implements DialogInterface.OnClickListener{

    final MachineCharge machineCharge;

    MachineChargeDialogCancelListener(MachineCharge machineCharge){
        this.machineCharge = machineCharge;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() also fires any OnCancelListener set on this dialog, such as one dismissing the
        // loading dialog, before the error dialog is requested.
        dialog.cancel();
        machineCharge.loadingDialog.showErrorDialog(machineCharge);
    }
}
