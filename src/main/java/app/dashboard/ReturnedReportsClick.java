/*
 * Click listener that opens ReturnedReports through the ReportsFragment it holds, which must be
 * attached to an activity when clicked.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.SystemServices.Reports.ReturnedReports;

class ReturnedReportsClick implements View.OnClickListener {
    final ReportsFragment reportsFragment;

    ReturnedReportsClick(ReportsFragment reportsFragment) {
        this.reportsFragment = reportsFragment;
    }

    @Override
    public void onClick(View v) {
        Intent It = new Intent(reportsFragment.getActivity(), ReturnedReports.class);
        // CLEAR_TOP closes the activities above a ReturnedReports already in the task rather than
        // starting another.
        It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        reportsFragment.startActivity(It);
    }
}
