/*
 * Lists agent credit records and forwards two per-row actions, show reports and convert credit, to
 * the hosting Context. onBindViewHolder fills the name, number and credit. It attaches a
 * CreditReportClickListener and a CreditConvertClickListener, and both hold this adapter and the
 * row's center number. Those listeners reach the host through the package-visible listener field.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.credit.agent.AgentCredit;

import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class CreditAgentAdapter extends RecyclerView.Adapter<CreditAgentAdapter.CreditAgentViewHolder> {

    private final Context context;
    private final ArrayList<AgentCredit> agents;
    final CreditAgentListener listener;

    public CreditAgentAdapter(Context context, ArrayList<AgentCredit> agents) {
        this.context = context;
        this.agents = agents;
        // The host Context must implement CreditAgentListener, or this cast throws
        // ClassCastException.
        listener = (CreditAgentListener) context;
    }

    @Override
    public CreditAgentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreditAgentViewHolder(
                LayoutInflater.from(context).inflate(R.layout.list_item_credit_agent, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(CreditAgentViewHolder holder, final int position) {

        AgentCredit agent = agents.get(position);
        // The number is turned into text once and used both for display and for both click
        // listeners, so the id sent to the host is the same string the row shows.
        final String centerNumber = String.valueOf(agent.getCenterNumber());

        holder.centerNameView.setText(agent.getCenterName());
        holder.centerNumberView.setText(centerNumber);
        // The credit is converted with String.valueOf so that setText receives text rather than a
        // number.
        holder.creditView.setText(String.valueOf(agent.getCredit()));

        holder.reportsView.setOnClickListener(new CreditReportClickListener(this,centerNumber));
        holder.convertView.setOnClickListener(new CreditConvertClickListener(this,centerNumber));
    }

    @Override
    public int getItemCount() {
        return agents.size();
    }

    /**
     * Static, because the holder only keeps view references and needs no adapter instance.
     */
    public static class CreditAgentViewHolder extends RecyclerView.ViewHolder {

        TextView centerNameView;
        TextView centerNumberView;
        TextView creditView;
        LinearLayout reportsView;
        LinearLayout convertView;

        public CreditAgentViewHolder(View itemView) {
            super(itemView);
            centerNameView = itemView.findViewById(R.id.CenterName);
            centerNumberView = itemView.findViewById(R.id.CenterNumber);
            creditView = itemView.findViewById(R.id.creadit);
            convertView = itemView.findViewById(R.id.convertCredit);
            reportsView = itemView.findViewById(R.id.reports);
        }

    }

    /**
     * Implemented by the host Context. Both methods receive the center number as text.
     */
    public interface CreditAgentListener{

        void onShowReports(String id);

        void onConvertCredit(String id);
    }

}
