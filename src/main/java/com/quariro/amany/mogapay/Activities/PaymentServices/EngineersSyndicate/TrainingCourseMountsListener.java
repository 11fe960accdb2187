/*
 * Click handler on the category screen that opens the enquiry screen for service 315, passing the
 * ServiceID and a localized ServiceName as extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.EngineersSyndicate;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class TrainingCourseMountsListener implements View.OnClickListener {
    final EngineersSyndicateCategory category;

    TrainingCourseMountsListener(EngineersSyndicateCategory engineersSyndicateCategory) {
        this.category = engineersSyndicateCategory;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.category, EngineersSyndicateEnquiry.class);
        // Sent as a String extra, so the receiver must read it with getStringExtra rather than
        // getIntExtra.
        intent.putExtra("ServiceID", "315");
        intent.putExtra("ServiceName", this.category.getResources().getString(R.string.Collecting_training_course_mounts));
        this.category.startActivity(intent);
    }
}
