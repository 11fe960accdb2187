/*
 * Click handler on the category screen that opens the enquiry screen for service 317, passing the
 * ServiceID and a localized ServiceName as extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.EngineersSyndicate;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class ReconciliationLawFeesListener implements View.OnClickListener {
    final EngineersSyndicateCategory category;

    ReconciliationLawFeesListener(EngineersSyndicateCategory engineersSyndicateCategory) {
        this.category = engineersSyndicateCategory;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.category, EngineersSyndicateEnquiry.class);
        // Sent as a String extra, so the receiver must read it with getStringExtra rather than
        // getIntExtra.
        intent.putExtra("ServiceID", "317");
        intent.putExtra("ServiceName", this.category.getResources().getString(R.string.Collecting_reconciliation_law_fees));
        this.category.startActivity(intent);
    }
}
