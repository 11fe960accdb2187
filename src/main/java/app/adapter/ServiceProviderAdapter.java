/*
 * Lists UniversityListItem entries by key in the list_item_elect layout and reports the tapped
 * entry to the hosting Context. Each card gets a lambda that captures the bound item. A tap
 * therefore reports the item that was bound to that card, even if the list changes later.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.api.model.university.UniversityListItem;

import com.quariro.amany.mogapay.R;

import java.util.List;

public class ServiceProviderAdapter extends RecyclerView.Adapter<ServiceProviderAdapter.ProviderViewHolder> {

    private final Context context;
    final List<UniversityListItem> providers;
    final ProviderSelectListener listener;

    public ServiceProviderAdapter(Context context, List<UniversityListItem> providers) {
        this.providers = providers;
        this.context = context;
        // The host Context must implement ProviderSelectListener, or this cast throws
        // ClassCastException.
        listener = (ProviderSelectListener) context;
    }

    @Override
    public ProviderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProviderViewHolder(
                LayoutInflater.from(context).inflate(
                        R.layout.list_item_elect,
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(ProviderViewHolder holder, final int position) {
        // The item is captured here for the click lambda, so the lambda does not look the position
        // up again at tap time.
        final UniversityListItem listItem = providers.get(position);
        holder.nameView.setText(providers.get(position).getKey());
        // The item's value is passed as the listener's "id" and its key as "name". Keep this
        // order in step with the implementer.
        holder.cardView.setOnClickListener((v) ->
                listener.onProviderSelected(
                        String.valueOf(listItem.getValue()),
                        listItem.getKey()
                )
        );
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    public class ProviderViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        CardView cardView;

        public ProviderViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.servieProviderName);
            cardView = itemView.findViewById(R.id.cardDon);
        }
    }

    /**
     * Receives the item's value as text and its key. ServiceProviderAdapter sets this order.
     */
    public interface ProviderSelectListener {

        void onProviderSelected(String id, String name);

    }

}
