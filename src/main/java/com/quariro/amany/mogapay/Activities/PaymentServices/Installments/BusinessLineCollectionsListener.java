/*
 * Tapping the bound view starts the installments enquiry screen for service "528", passing the ID
 * and the localized service name read through the category screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class BusinessLineCollectionsListener implements View.OnClickListener{

    final InstallmentsCategory category;

    BusinessLineCollectionsListener(InstallmentsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, InstallmentsEnquiry.class);
        intent.putExtra("ServiceID", "528");
        intent.putExtra("ServiceName", category.getResources().getString(R.string.businessLineCollections));
        // CLEAR_TOP closes any activities above an enquiry instance already in the task before it
        // is shown.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
