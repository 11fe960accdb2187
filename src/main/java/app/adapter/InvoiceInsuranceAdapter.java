/*
 * Lists BillInfo invoices with a radio button per row and reports the tapped invoice to the
 * hosting Context. selectedButton and selectedPosition are shared with InvoiceCheckListener, which
 * changes them on each tap. Each position returns its own view type, so RecyclerView never reuses
 * a row's views for a different position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.BillInfo;

import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class InvoiceInsuranceAdapter
        extends RecyclerView.Adapter<InvoiceInsuranceAdapter.InvoiceViewHolder> {

    private final Context context;
    private final ArrayList<BillInfo> invoices;
    /**
     * Set by the bind step for a pre-checked first row and by InvoiceCheckListener. It is null
     * until one of those runs.
     */
    RadioButton selectedButton;
    int selectedPosition;
    OnInvoiceSelectedListener listener;

    public InvoiceInsuranceAdapter(Context context, ArrayList<BillInfo> invoices) {
        this.context = context;
        this.invoices = invoices;
        // The host Context must implement OnInvoiceSelectedListener, or this cast throws
        // ClassCastException.
        listener = (OnInvoiceSelectedListener) context;
    }

    @Override
    public InvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InvoiceViewHolder(
                LayoutInflater.from(context).inflate(
                        R.layout.item_list_invoice_insurances,
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(InvoiceViewHolder holder, final int position) {
        BillInfo invoice = invoices.get(position);
        holder.numberView.setText(invoice.getNumber());
        holder.amountView.setText(invoice.getVsa());
        holder.dateView.setText(invoice.getDue());
        // Only the last row hides its divider. Nothing shows it again, which is safe only because
        // a view type is never shared between positions.
        if ((invoices.size() - 1) == position) {
            holder.divider.setVisibility(View.GONE);
        }
        // If the first row is already checked when bound, it is recorded as the selection so that
        // a later tap elsewhere can uncheck it.
        if (position == 0 && holder.radioButton.isChecked()) {
            selectedButton =  holder.radioButton;
            selectedPosition = 0;
        }
        holder.radioButton.setOnClickListener(
                new InvoiceCheckListener(this, position, holder, invoice)
        );
    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }

    public class InvoiceViewHolder extends RecyclerView.ViewHolder {

        TextView amountView;
        TextView dateView;
        RadioButton radioButton;
        TextView numberView;
        View divider;

        public InvoiceViewHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.number);
            amountView = itemView.findViewById(R.id.amount);
            dateView = itemView.findViewById(R.id.paymentDate);
            radioButton = itemView.findViewById(R.id.checkItem);
            divider = itemView.findViewById(R.id.viewLine);
        }


    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the type gives every row its own view pool. As a result,
        // holders are never recycled between positions.
        return position;
    }

    public interface OnInvoiceSelectedListener{
        void onInvoiceSelected(BillInfo invoice);
    }
}
