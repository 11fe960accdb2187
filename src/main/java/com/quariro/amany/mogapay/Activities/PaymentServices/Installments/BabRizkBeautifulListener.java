/*
 * Launches the installments enquiry screen for service "542" when the bound view is clicked,
 * adding the ID and a localized name as intent extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class BabRizkBeautifulListener implements View.OnClickListener {

    final InstallmentsCategory category;

    BabRizkBeautifulListener(InstallmentsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, InstallmentsEnquiry.class);
        intent.putExtra("ServiceID", "542");
        // The name is resolved at click time, so it follows the category screen's current
        // resources and locale.
        intent.putExtra("ServiceName", category.getResources().getString(R.string.babRizkBeautiful));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
