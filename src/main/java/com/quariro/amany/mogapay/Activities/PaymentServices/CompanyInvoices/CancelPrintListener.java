/*
 * Button listener for a print prompt on the payment screen: it cancels the clicked dialog, then
 * shows the error dialog through progressDialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.CompanyInvoices;

import android.content.DialogInterface;

class CancelPrintListener implements DialogInterface.OnClickListener {
    final CompanyInvoicesPay pay;

    CancelPrintListener(CompanyInvoicesPay pay) {
        this.pay = pay;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        pay.progressDialog.showErrorDialog(pay);
    }
}
