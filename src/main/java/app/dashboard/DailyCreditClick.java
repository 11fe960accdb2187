/*
 * Opens the DailyCredit report when clicked, starting it through the held ReportsFragment, which
 * must be attached to an activity at that moment.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.SystemServices.Reports.DailyCredit;

class DailyCreditClick implements View.OnClickListener {
    final ReportsFragment reportsFragment;

    DailyCreditClick(ReportsFragment reportsFragment) {
        this.reportsFragment = reportsFragment;
    }

    @Override
    public void onClick(View v) {
        Intent It = new Intent(reportsFragment.getActivity(), DailyCredit.class);
        // CLEAR_TOP closes the activities above an existing DailyCredit in the task instead of
        // pushing a new instance.
        It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        reportsFragment.startActivity(It);
    }
}
