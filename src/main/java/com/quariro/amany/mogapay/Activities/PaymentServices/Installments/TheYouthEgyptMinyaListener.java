/*
 * Launches the installments enquiry screen for service "544" when tapped, passing the ID and a
 * localized display name taken through the category screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class TheYouthEgyptMinyaListener implements View.OnClickListener{

    final InstallmentsCategory category;

    TheYouthEgyptMinyaListener(InstallmentsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, InstallmentsEnquiry.class);
        intent.putExtra("ServiceID", "544");
        intent.putExtra("ServiceName", category.getResources().getString(R.string.theYouthEgyptMinya));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Called on the category screen, which is an activity, so the launch joins that screen's
        // task.
        category.startActivity(intent);
    }
}
