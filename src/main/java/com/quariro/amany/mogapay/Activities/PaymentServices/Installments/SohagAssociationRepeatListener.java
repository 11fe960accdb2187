/*
 * Opens the installments enquiry screen for service "543" on click, producing the same intent
 * extras and flags as SohagAssociationListener.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class SohagAssociationRepeatListener implements View.OnClickListener{

    final InstallmentsCategory category;

    SohagAssociationRepeatListener(InstallmentsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, InstallmentsEnquiry.class);
        // Both listeners therefore open an identical enquiry, whichever view each is bound to.
        intent.putExtra("ServiceID", "543");
        intent.putExtra("ServiceName", category.getResources().getString(R.string.sohagAssociation));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
