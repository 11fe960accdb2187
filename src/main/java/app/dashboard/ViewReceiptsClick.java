/*
 * Opens ViewReceipts when the showReceipts card is clicked, starting it through the held
 * ReportsFragment, which must be attached to an activity.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.SystemServices.Reports.ViewReceipts;

class ViewReceiptsClick implements View.OnClickListener {
    final ReportsFragment reportsFragment;

    ViewReceiptsClick(ReportsFragment reportsFragment) {
        this.reportsFragment = reportsFragment;
    }

    @Override
    public void onClick(View v) {
        Intent It = new Intent(reportsFragment.getActivity(), ViewReceipts.class);
        // CLEAR_TOP closes whatever sits above an existing ViewReceipts in the task rather than
        // adding another.
        It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        reportsFragment.startActivity(It);
    }
}
