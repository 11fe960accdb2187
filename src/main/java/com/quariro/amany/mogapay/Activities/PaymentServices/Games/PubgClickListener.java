/*
 * Click handler for the PUBG card. It opens EnquiryOnlinePayment with service id "352", the id
 * GamesCategory uses to decide whether this card is shown.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Games;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment.EnquiryOnlinePayment;
import com.quariro.amany.mogapay.R;

class PubgClickListener implements View.OnClickListener {
    final GamesCategory category;

    PubgClickListener(GamesCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.category, EnquiryOnlinePayment.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("serviceID", "352");
        intent.putExtra("serviceName", this.category.getResources().getString(R.string.pubg));
        // containList is sent as true, matching the Free Fire handler, so both games reach the
        // enquiry screen with the same flag.
        intent.putExtra("containList", true);
        this.category.startActivity(intent);
    }
}
