/*
 * Back-navigation handler for KhalesServiceEnquiry that chooses its destination from containsList.
 * It opens Donations when the enquiry has a service list and FinancialTransactionsCategory
 * otherwise, and both are started with the clear-top and clear-task flags.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.Donation.Donations;

class KhalesServiceEnquiryNavigationListener implements android.view.View.OnClickListener {

    final KhalesServiceEnquiry khalesServiceEnquiry;
    KhalesServiceEnquiryNavigationListener(KhalesServiceEnquiry khalesServiceEnquiry) {
        this.khalesServiceEnquiry = khalesServiceEnquiry;
    }

    @Override
    public void onClick(View v) {
        Intent is;

        // containsList is read at click time, so its value at that moment decides the screen.
        if(khalesServiceEnquiry.containsList){
            is = new Intent(khalesServiceEnquiry, Donations.class);
        }else{
            is = new Intent(khalesServiceEnquiry, FinancialTransactionsCategory.class);
        }
        is.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        khalesServiceEnquiry.startActivity(is);
    }
}
