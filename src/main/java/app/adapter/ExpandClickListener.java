/*
 * Toggles a report row's details panel on each click; the open flag lives in a shared one-element
 * array so it outlasts a single click.
 */
package app.adapter;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {
    final ReportsAdapter owner;
    final int[] expandedState;
    final ReportsAdapter.ReportViewHolder holder;

    ExpandClickListener(ReportsAdapter owner, int[] expandedState, ReportsAdapter.ReportViewHolder holder) {
        this.owner = owner;
        this.expandedState = expandedState;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        // 1 hides the panel and 0 shows it; any other value matches neither branch, so the click
        // does nothing.
        if (expandedState[0] == 1) {

            holder.detailsLayout.setVisibility(View.GONE);
            expandedState[0] = 0;
        } else if (expandedState[0] == 0) {

            expandedState[0] = 1;
            holder.detailsLayout.setVisibility(View.VISIBLE);
        }
    }
}
