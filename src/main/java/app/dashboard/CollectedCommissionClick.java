/*
 * Opens the CollectedCommission report from ReportsFragment when clicked, starting it through the
 * held fragment, which must be attached to an activity.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.SystemServices.Reports.CollectedCommission;

class CollectedCommissionClick implements View.OnClickListener {
    final ReportsFragment reportsFragment;

    CollectedCommissionClick(ReportsFragment reportsFragment) {
        this.reportsFragment = reportsFragment;
    }

    @Override
    public void onClick(View v) {
        Intent It = new Intent(reportsFragment.getActivity(), CollectedCommission.class);
        // CLEAR_TOP closes whatever sits above an existing CollectedCommission in the task instead
        // of adding another.
        It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        reportsFragment.startActivity(It);
    }
}
