/*
 * Handles the back control on the enquiry screen: service "532" returns to the financial
 * transactions category, and every other service returns to the installments category.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.FinancialTransactionsCategory;

class InstallmentsBackListener implements View.OnClickListener {

    final InstallmentsEnquiry enquiry;

    InstallmentsBackListener(InstallmentsEnquiry enquiry) {
        this.enquiry = enquiry;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // serviceId must be non-null here, since calling equals on a null reference throws a
        // NullPointerException.
        if (enquiry.serviceId.equals("532"))
            intent = new Intent(enquiry, FinancialTransactionsCategory.class);
        else
            intent = new Intent(enquiry, InstallmentsCategory.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        enquiry.startActivity(intent);
    }
}
