/*
 * Tapping the bound view opens the installments enquiry screen for service "543", carrying the ID
 * and its localized name from the category screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class SohagAssociationListener implements View.OnClickListener{

    final InstallmentsCategory category;

    SohagAssociationListener(InstallmentsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, InstallmentsEnquiry.class);
        // SohagAssociationRepeatListener sends this same ID and name.
        intent.putExtra("ServiceID", "543");
        intent.putExtra("ServiceName", category.getResources().getString(R.string.sohagAssociation));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
