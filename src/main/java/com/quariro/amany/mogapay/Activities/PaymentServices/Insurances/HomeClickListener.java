/*
 * Navigates from CategoryInsurances back to the Home activity on click.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class HomeClickListener implements View.OnClickListener {

    final CategoryInsurances activity;

    HomeClickListener(CategoryInsurances activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.activity, Home.class);
        // NEW_TASK together with CLEAR_TASK makes Home the root of a fresh task and drops the
        // insurance screens, so Back cannot return to them.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | 
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(i);
    }
}
