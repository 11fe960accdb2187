/*
 * Lists DynamicListItem entries as name/value rows with the list_item_datails layout.
 * onBindViewHolder puts the item's name in the key view and its value in the value view. Rows have
 * no click handling.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.DynamicListItem;

import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class KeyValueAdapter extends RecyclerView.Adapter<KeyValueAdapter.KeyValueViewHolder> {

    private final ArrayList<DynamicListItem> items;
    private final Context context;

    public KeyValueAdapter(Context context, ArrayList<DynamicListItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public KeyValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KeyValueViewHolder(
                LayoutInflater.from(context).inflate(R.layout.list_item_datails, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(KeyValueViewHolder holder, final int position) {
        DynamicListItem item = items.get(position);
        holder.keyView.setText(item.getName());
        holder.valueView.setText(item.getValue());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static and public so that DetailsListAdapter can build it as well. Any layout used with it
     * needs the itemKey and itemValue ids.
     */
    public static class KeyValueViewHolder extends RecyclerView.ViewHolder {

        TextView keyView;
        TextView valueView;

        public KeyValueViewHolder(View itemView) {
            super(itemView);
            keyView = itemView.findViewById(R.id.itemKey);
            valueView = itemView.findViewById(R.id.itemValue);
        }

    }

}
