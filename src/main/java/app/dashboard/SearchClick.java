/*
 * Starts Search through the held ReportsFragment when the report_day card is clicked; the fragment
 * must be attached then.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.SystemServices.Reports.Search;

class SearchClick implements View.OnClickListener {
    final ReportsFragment reportsFragment;

    SearchClick(ReportsFragment reportsFragment) {
        this.reportsFragment = reportsFragment;
    }

    @Override
    public void onClick(View v) {
        Intent It = new Intent(reportsFragment.getActivity(), Search.class);
        // CLEAR_TOP closes any activities above an existing Search in the task instead of adding a
        // copy.
        It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        reportsFragment.startActivity(It);
    }
}
