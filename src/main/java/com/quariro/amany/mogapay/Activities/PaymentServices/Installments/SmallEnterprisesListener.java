/*
 * Opens the installments enquiry screen for service "535" when the bound view is tapped, with the
 * ID and a localized name taken from the category screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class SmallEnterprisesListener implements View.OnClickListener{

    final InstallmentsCategory category;

    SmallEnterprisesListener(InstallmentsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, InstallmentsEnquiry.class);
        // For "535", only the number field is checked when the enquiry is submitted.
        intent.putExtra("ServiceID", "535");
        intent.putExtra("ServiceName", category.getResources().getString(R.string.smallEnterprisesDevelopmentAssociationPortSaid));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
