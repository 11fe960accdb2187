package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.model.returned.ReportsItem;

import com.quariro.amany.mogapay.R;

import java.util.List;

/**
 * One row per returned (refunded) operation: date, amount, note and status.
 */
public class ReturnedReportsAdapter extends RecyclerView.Adapter<ReturnedReportsAdapter.ReturnedViewHolder> {

    private final List<ReportsItem> reports;

    public ReturnedReportsAdapter(List<ReportsItem> reports) {
        this.reports = reports;
    }

    @Override
    public ReturnedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReturnedViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_returned_report, parent, false));
    }

    @Override
    public void onBindViewHolder(ReturnedViewHolder holder, int position) {
        ReportsItem report = reports.get(position);
        holder.dateView.setText(report.getActionDate());
        holder.amountView.setText(String.valueOf(report.getAmount()));
        holder.noteView.setText(report.getNote());
        holder.statusView.setText(report.getStatus());
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    public class ReturnedViewHolder extends RecyclerView.ViewHolder {

        TextView dateView, amountView, noteView, statusView;

        public ReturnedViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.reportDate);
            amountView = itemView.findViewById(R.id.reportAmount);
            noteView = itemView.findViewById(R.id.reportNotes);
            statusView = itemView.findViewById(R.id.reportStatus);
        }
    }
}
