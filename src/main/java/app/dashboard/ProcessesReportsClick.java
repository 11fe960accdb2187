/*
 * Starts ProcessesReports through the held ReportsFragment and passes a fixed centerID extra,
 * using the same task flags as the other report shortcuts.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.SystemServices.Reports.ProcessesReports;

class ProcessesReportsClick implements View.OnClickListener {
    final ReportsFragment reportsFragment;

    ProcessesReportsClick(ReportsFragment reportsFragment) {
        this.reportsFragment = reportsFragment;
    }

    @Override
    public void onClick(View v) {
        Intent It = new Intent(reportsFragment.getActivity(), ProcessesReports.class);
        // The extra is always the literal string "x", whichever view was clicked.
        It.putExtra("centerID", "x");
        It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        reportsFragment.startActivity(It);
    }
}
