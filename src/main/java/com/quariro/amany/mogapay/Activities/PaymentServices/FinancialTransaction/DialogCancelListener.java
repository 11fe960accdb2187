package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final AlAhlyRealEstateFinance finance ;
    DialogCancelListener(AlAhlyRealEstateFinance alAhlyRealEstateFinance){
        this.finance = alAhlyRealEstateFinance ;
    }
    /**
     * Cancels the dialog first, then shows the error dialog on the finance screen.
     */
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        finance.dialogHelper.showErrorDialog(finance);
    }
}
