/*
 * On click, starts the installments enquiry screen for service "526", handing over that ID and the
 * localized name fetched through the category screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class SigdaDevelopmentAssociationListener implements View.OnClickListener{

    final InstallmentsCategory category;

    SigdaDevelopmentAssociationListener(InstallmentsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, InstallmentsEnquiry.class);
        intent.putExtra("ServiceID", "526");
        intent.putExtra("ServiceName", category.getResources().getString(R.string.sigdaDevelopmentAssociation));
        // CLEAR_TOP closes any activities above an enquiry instance already in the task before it
        // is shown.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
