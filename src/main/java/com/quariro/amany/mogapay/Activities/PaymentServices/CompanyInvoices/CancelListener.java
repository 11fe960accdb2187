/*
 * Dismisses the payment screen's progressDialog whenever the dialog this listener is attached to
 * is cancelled.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.CompanyInvoices;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    final CompanyInvoicesPay pay;

    CancelListener(CompanyInvoicesPay pay) {
        this.pay = pay;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        pay.progressDialog.dismiss();
    }
}
