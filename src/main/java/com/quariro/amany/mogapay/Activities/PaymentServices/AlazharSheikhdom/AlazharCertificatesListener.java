/*
 * Opens the enquiry screen for one service when its button on the category screen is tapped. It
 * passes a fixed service ID and the localized service name as extras for the enquiry screen to
 * read.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AlazharSheikhdom;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class AlazharCertificatesListener implements View.OnClickListener {

    final AlazharCategory category;

    AlazharCertificatesListener(AlazharCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, AlazharEnquiry.class);
        intent.putExtra("serviceID", "463");
        intent.putExtra("serviceName", category.getResources().getString(R.string.alazharCertificates));
        // The category activity is both the Intent's context and the caller of startActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
