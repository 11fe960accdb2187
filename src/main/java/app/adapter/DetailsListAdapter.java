/*
 * Lists InvoiceDetailsItem key/value pairs in a RecyclerView. It has no view holder of its own and
 * uses KeyValueAdapter.KeyValueViewHolder with the same list_item_datails layout. Rows show text
 * only and have no click handling.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.InvoiceDetailsItem;

import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class DetailsListAdapter extends RecyclerView.Adapter<KeyValueAdapter.KeyValueViewHolder> {

    private final ArrayList<InvoiceDetailsItem> details;
    private final Context context;

    public DetailsListAdapter(Context context, ArrayList<InvoiceDetailsItem> details) {
        this.details = details;
        this.context = context;
    }

    @Override
    public KeyValueAdapter.KeyValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout must contain the itemKey and itemValue ids, because the shared holder looks
        // them up.
        return new KeyValueAdapter.KeyValueViewHolder(
                LayoutInflater.from(context).inflate(R.layout.list_item_datails, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(KeyValueAdapter.KeyValueViewHolder holder, final int position) {
        holder.keyView.setText(details.get(position).getKey());
        holder.valueView.setText(details.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

}
