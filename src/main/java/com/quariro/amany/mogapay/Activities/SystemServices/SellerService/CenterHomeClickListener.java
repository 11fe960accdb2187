/*
 * Opens Home from CreateNewCenter on a new, cleared task, so that screen and anything under it
 * leave the back stack; the listener keeps only the activity it was built with.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class CenterHomeClickListener implements View.OnClickListener {
    final CreateNewCenter activity;

    CenterHomeClickListener(CreateNewCenter activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
