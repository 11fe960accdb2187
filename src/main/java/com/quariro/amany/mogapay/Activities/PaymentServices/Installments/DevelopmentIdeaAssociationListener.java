/*
 * Starts the installments enquiry screen for service "524" when its view is tapped, handing over
 * the ID and the name taken from the category screen's string resources.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class DevelopmentIdeaAssociationListener implements View.OnClickListener{

    /**
     * Held for the listener's lifetime and used as intent context, resource source and launcher.
     */
    final InstallmentsCategory category;

    DevelopmentIdeaAssociationListener(InstallmentsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, InstallmentsEnquiry.class);
        intent.putExtra("ServiceID", "524");
        intent.putExtra("ServiceName", category.getResources().getString(R.string.developmentIdeaAssociation));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
