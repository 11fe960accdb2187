package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.notes.DataItem;

import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

/**
 * Lists the internet service providers by name. Tapping a card hands the provider's id to the
 * host activity, which must implement ProviderListener.
 */
public class ProvidersAdapter extends RecyclerView.Adapter<ProvidersAdapter.ProviderViewHolder> {

    private final Context context;
    final ArrayList<DataItem> providers;

    public ProvidersAdapter(Context context, ArrayList<DataItem> providers) {
        this.context = context;
        this.providers = providers;
    }

    @Override
    public ProviderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProviderViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_elect, parent, false));
    }

    @Override
    public void onBindViewHolder(ProviderViewHolder holder, int position) {
        final DataItem provider = providers.get(position);
        holder.nameView.setText(provider.getName());
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ProviderListener) context).onProviderSelected(provider.getItemId());
            }
        });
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

    public interface ProviderListener {

        void onProviderSelected(String id);
    }
}
