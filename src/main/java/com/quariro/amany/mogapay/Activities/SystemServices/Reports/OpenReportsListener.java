/*
 * Click handler that opens ProcessesReports from the results screen. It passes results.id as the
 * centerID extra and adds the clear-top and clear-task flags before starting the activity from
 * results.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.content.Intent;
import android.view.View;

class OpenReportsListener implements View.OnClickListener {
    final ProcessesReportsResults results;

    OpenReportsListener(ProcessesReportsResults results) {
        this.results = results;
    }

    public void onClick(View view) {
        Intent intent = new Intent(results, ProcessesReports.class);
        intent.putExtra("centerID", results.id);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        results.startActivity(intent);
    }
}
