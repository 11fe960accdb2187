/*
 * A click listener on AddGigatPay that opens AddGigatEnquiry, so a new enquiry can be started from
 * the pay screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Gigat;

import android.content.Intent;
import android.view.View;

class OpenEnquiryListener implements View.OnClickListener {
        final AddGigatPay pay;
        OpenEnquiryListener(AddGigatPay pay){
            this.pay=pay;
        }
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(pay, AddGigatEnquiry.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            pay.startActivity(intent);
        }
    }
