package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.credit.report.ReportItem;

import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

/**
 * One row per operation of the processes report: type, amount, time and notes, with the balance
 * before and after and the commission in a details section that a tap on the row shows or hides.
 * The details button and the print button pass the operation's reseller credit id and its notes
 * to the listener.
 */
public class ReportsAdapter extends RecyclerView.Adapter<ReportsAdapter.ReportViewHolder> {

    final ArrayList<ReportItem> items;
    private final Activity activity;
    Callback listener;

    public ReportsAdapter(ArrayList<ReportItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(activity).inflate(R.layout.list_item_report, parent, false));
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        ReportItem item = items.get(position);
        holder.typeView.setText(item.getType());
        holder.amountView.setText(String.valueOf(item.getAmount()));
        holder.timeView.setText(item.getTime());
        holder.notesView.setText(item.getNotes());
        holder.netBeforeView.setText(String.valueOf(item.getNetBefore()));
        holder.netAfterView.setText(String.valueOf(item.getNetAfter()));
        holder.commissionView.setText(String.valueOf(item.getCommission()));
        holder.detailsLayout.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new ExpandClickListener(this, new int[]{0}, holder));
        holder.detailsButton.setOnClickListener(new FirstActionClickListener(this, item.getResellerCreditId(), position));
        holder.printButton.setOnClickListener(new SecondActionClickListener(this, item.getResellerCreditId(), position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ReportViewHolder extends RecyclerView.ViewHolder {

        TextView typeView, amountView, timeView, notesView, netBeforeView, netAfterView, commissionView;
        LinearLayout detailsLayout;
        Button detailsButton, printButton;

        public ReportViewHolder(View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.reportType);
            amountView = itemView.findViewById(R.id.reportAmount);
            timeView = itemView.findViewById(R.id.reportTime);
            notesView = itemView.findViewById(R.id.reportNotes);
            netBeforeView = itemView.findViewById(R.id.reportNetBefore);
            netAfterView = itemView.findViewById(R.id.reportNetAfter);
            commissionView = itemView.findViewById(R.id.reportCommission);
            detailsLayout = itemView.findViewById(R.id.layoutReportDetails);
            detailsButton = itemView.findViewById(R.id.reportDetails);
            printButton = itemView.findViewById(R.id.reportPrint);
        }
    }

    /**
     * Both get the reseller credit id and the operation's notes.
     */
    public interface Callback {
        void onShowDetails(String resellerCreditId, String notes);

        void onReprint(String resellerCreditId, String notes);
    }
}
