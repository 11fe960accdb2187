package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.model.search.ReportItem;

import com.quariro.amany.mogapay.R;

import java.util.List;

/**
 * One row per operation found by number: amount, balance after, time and notes.
 */
public class SearchReportsAdapter extends RecyclerView.Adapter<SearchReportsAdapter.SearchViewHolder> {

    private final Activity activity;
    private final List<ReportItem> reports;

    public SearchReportsAdapter(Activity activity, List<ReportItem> reports) {
        this.activity = activity;
        this.reports = reports;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchViewHolder(LayoutInflater.from(activity).inflate(R.layout.list_item_search_report, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        ReportItem report = reports.get(position);
        holder.amountView.setText(String.valueOf(report.getAmount()));
        holder.netView.setText(String.valueOf(report.getNet()));
        holder.timeView.setText(report.getTime());
        holder.notesView.setText(report.getNotes());
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {

        TextView amountView, netView, timeView, notesView;

        public SearchViewHolder(View itemView) {
            super(itemView);
            amountView = itemView.findViewById(R.id.reportAmount);
            netView = itemView.findViewById(R.id.reportNet);
            timeView = itemView.findViewById(R.id.reportTime);
            notesView = itemView.findViewById(R.id.reportNotes);
        }
    }
}
