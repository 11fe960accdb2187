package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment.EnquiryOnlinePayment;
import com.quariro.amany.mogapay.R;

/**
 * Opens the shared EnquiryOnlinePayment screen for the Valu collections service when its view in
 * FinancialTransactionsCategory is clicked.
 */
class ValuCollectionsClickListener implements View.OnClickListener {

    final FinancialTransactionsCategory category;

    ValuCollectionsClickListener(FinancialTransactionsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, EnquiryOnlinePayment.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Identifies the service by the fixed id "296" plus a localized name, using serviceID and
        // serviceName keys, not the ServiceID and ServiceName keys KhalesServiceEnquiry reads.
        intent.putExtra("serviceID", "296");
        intent.putExtra("serviceName", category.getResources().getString(R.string.ValuCollections));
        category.startActivity(intent);
    }
}
