package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import payment.provider.ProviderListItem;

import com.quariro.amany.mogapay.R;

import java.util.List;

/**
 * Lists the donation providers by name. A tap on a card hands the provider's id and name back to
 * the hosting activity through ProviderSelectListener.
 */
public class ProviderAdapter extends RecyclerView.Adapter<ProviderAdapter.ProviderViewHolder> {

    private final Activity activity;
    final List<ProviderListItem> providers;
    final ProviderSelectListener listener;

    public ProviderAdapter(List<ProviderListItem> providers, Activity activity) {
        this.providers = providers;
        this.activity = activity;
        // The activity must implement ProviderSelectListener.
        listener = (ProviderSelectListener) activity;
    }

    @Override
    public ProviderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProviderViewHolder(
                LayoutInflater.from(activity).inflate(R.layout.list_item_elect, parent, false));
    }

    @Override
    public void onBindViewHolder(ProviderViewHolder holder, final int position) {
        final ProviderListItem item = providers.get(position);
        holder.nameView.setText(item.getName());
        holder.cardView.setOnClickListener((v) ->
                listener.onProviderSelected(String.valueOf(item.getProviderId()), item.getName()));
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

    public interface ProviderSelectListener {

        void onProviderSelected(String providerId, String providerName);

    }

}
