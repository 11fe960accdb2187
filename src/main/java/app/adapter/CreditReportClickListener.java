/*
 * Forwards a tap on a row's reports control to the adapter's listener as onShowReports, with the
 * center number fixed at bind time.
 */
package app.adapter;

import android.view.View;

class CreditReportClickListener implements View.OnClickListener {

    final CreditAgentAdapter adapter;
    final String number;
    CreditReportClickListener(CreditAgentAdapter adapter, String number) {
        this.adapter = adapter;
        this.number = number;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onShowReports(number);
    }
}
