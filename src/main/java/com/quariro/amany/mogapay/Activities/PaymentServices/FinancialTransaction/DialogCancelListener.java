package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final AlAhlyRealEstateFinance finance ;
    DialogCancelListener(AlAhlyRealEstateFinance alAhlyRealEstateFinance){
        this.finance = alAhlyRealEstateFinance ;
    }
    /**
     * Cancels the dialog first, then reports the cancellation to the finance screen's category
     * listener.
     */
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        finance.categoryListener.onCancel(finance);
    }
}
