/*
 * Lists InvoiceDetailsItem key/value pairs with the list_item_details_expenses layout and its own
 * holder. onCreateViewHolder inflates a row, the holder looks up the two text views, and
 * onBindViewHolder writes the item's value and key into them. Rows have no click handling.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.InvoiceDetailsItem;

import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class ExpenseDetailsAdapter
        extends RecyclerView.Adapter<ExpenseDetailsAdapter.ExpenseViewHolder> {

    private ArrayList<InvoiceDetailsItem> details;
    private Context context;

    public ExpenseDetailsAdapter(Context context, ArrayList<InvoiceDetailsItem> details) {
        this.details = details;
        this.context = context;

    }

    @Override
    public ExpenseDetailsAdapter.ExpenseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout must provide the itemKey and itemValue ids that ExpenseViewHolder looks up; a
        // missing id leaves that field null.
        return new ExpenseViewHolder(
                LayoutInflater.from(context).inflate(
                        R.layout.list_item_details_expenses,
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(ExpenseViewHolder holder, int position) {
        // The two setText calls write to separate views, so their order does not matter.
        holder.valueView.setText(details.get(position).getValue());
        holder.keyView.setText(details.get(position).getKey());
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public class ExpenseViewHolder extends RecyclerView.ViewHolder {

        TextView valueView;
        TextView keyView;

        public ExpenseViewHolder(View itemView) {
            super(itemView);
            keyView = itemView.findViewById(R.id.itemKey);
            valueView = itemView.findViewById(R.id.itemValue);

        }
    }
}
