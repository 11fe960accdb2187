/*
 * On a tap, launches the installments enquiry screen for service "539", with the ID and its
 * localized display name attached as extras from the category screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class EgyptianFinanceCorporationListener implements View.OnClickListener{

    final InstallmentsCategory category;

    EgyptianFinanceCorporationListener(InstallmentsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, InstallmentsEnquiry.class);
        intent.putExtra("ServiceID", "539");
        intent.putExtra("ServiceName", category.getResources().getString(R.string.egyptianFinanceCorporation));
        // CLEAR_TOP closes activities stacked above an enquiry instance already in the task before
        // showing it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
