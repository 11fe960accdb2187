/*
 * Click handler that launches the installments enquiry screen for service "536", using the
 * category screen as context and as the source of the localized service name.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class AssiutBusinesswomenListener implements View.OnClickListener {

    final InstallmentsCategory category;

    AssiutBusinesswomenListener(InstallmentsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, InstallmentsEnquiry.class);
        // Both extras are keyed by exact strings, so whatever reads them must use "ServiceID" and
        // "ServiceName" verbatim.
        intent.putExtra("ServiceID", "536");
        intent.putExtra("ServiceName", category.getResources().getString(R.string.assiutBusinesswomen));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
