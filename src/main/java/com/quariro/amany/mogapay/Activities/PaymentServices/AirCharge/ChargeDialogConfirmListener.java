/*
 * Confirm button of a dialog on AirCharge. It hides the dialog, installs a fresh DialogHelper as
 * printHelper and shows its progress, then requests the invoice for chargeValue.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.app.Dialog;
import android.view.View;

import app.payment.receipt.DialogHelper;

class ChargeDialogConfirmListener implements View.OnClickListener {
    final AirCharge charge;
    final Dialog dialog;

    ChargeDialogConfirmListener(AirCharge charge, Dialog dialog) {
        this.charge = charge;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.hide();
        // printHelper is replaced before the request starts, so later dismiss and error-dialog
        // calls act on this new helper.
        charge.printHelper = new DialogHelper(charge);
        charge.printHelper.showProgress(false);
        charge.requestInvoice(charge.chargeValue);
    }
}
