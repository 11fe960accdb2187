/*
 * Starts the installments enquiry screen for service "523" when tapped, passing the ID plus a
 * localized name read from the category screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class InstantFinancingExpressListener implements View.OnClickListener{

    final InstallmentsCategory category;

    InstantFinancingExpressListener(InstallmentsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, InstallmentsEnquiry.class);
        // Service "523" also needs a customer phone in the enquiry screen's submit check.
        intent.putExtra("ServiceID", "523");
        intent.putExtra("ServiceName", category.getResources().getString(R.string.instantFinancingExpress));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
