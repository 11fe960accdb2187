/*
 * Click handler that opens the installments enquiry screen for service "537", supplying the ID and
 * a localized name as intent extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class CollectionAssiutAssociationListener implements View.OnClickListener{

    final InstallmentsCategory category;

    CollectionAssiutAssociationListener(InstallmentsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, InstallmentsEnquiry.class);
        // The ID travels as a string, not a number, so a reader must fetch it as a string extra.
        intent.putExtra("ServiceID", "537");
        intent.putExtra("ServiceName", category.getResources().getString(R.string.collectionAssiutAssociation));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
