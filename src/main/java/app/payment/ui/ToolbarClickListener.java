/*
 * Click handler that calls onMarriageDone on the marriage fragment's listener to report that the
 * marriage step is finished.
 */
package app.payment.ui;

import android.view.View;

class ToolbarClickListener implements View.OnClickListener {

    final MarriageFragment outer;

    ToolbarClickListener(MarriageFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        outer.listener.onMarriageDone();
    }
}
