/*
 * Opens CategoryOther from Home on tap, adding the clear-top and clear-task flags. With clear-top,
 * any activities above an existing CategoryOther instance in the task are removed.
 */
package com.quariro.amany.mogapay.Activities;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.SystemServices.OtherServices.CategoryOther;

class CategoryOtherClickListener implements View.OnClickListener {
    final Home activity;

    CategoryOtherClickListener(Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, CategoryOther.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(i);
    }
}
