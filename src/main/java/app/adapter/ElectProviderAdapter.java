/*
 * Lists ServiceEntry providers by name and reports the tapped provider to the hosting Context.
 * onBindViewHolder gives each card a ProviderClickListener holding this adapter and the row
 * position. The listener reads the provider id and name from the package-visible providers list at
 * tap time.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.generalservices.ServiceEntry;

import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class ElectProviderAdapter
        extends RecyclerView.Adapter<ElectProviderAdapter.ElectProviderViewHolder> {

    private final Context context;
    final ArrayList<ServiceEntry> providers;
    final ProviderChooseListener listener;

    public ElectProviderAdapter(Context context, ArrayList<ServiceEntry> providers) {
        this.providers = providers;
        this.context = context;
        // The host Context must implement ProviderChooseListener, or this cast throws
        // ClassCastException.
        listener = (ProviderChooseListener) context;
    }

    @Override
    public ElectProviderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ElectProviderViewHolder(
                LayoutInflater.from(context).inflate(
                        R.layout.list_item_elect,
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(ElectProviderViewHolder holder, final int position) {
        holder.nameView.setText(providers.get(position).getServiceName());
        // Only the position is captured. The id and name are looked up in providers when the tap
        // happens.
        holder.cardView.setOnClickListener(new ProviderClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    public class ElectProviderViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        CardView cardView;

        public ElectProviderViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.servieProviderName);
            cardView = itemView.findViewById(R.id.cardDon);
        }
    }

    /**
     * Receives the service id and service name of the tapped provider.
     */
    public interface ProviderChooseListener {

        void onProviderChosen(String id, String name);
    }

}
