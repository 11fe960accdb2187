package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.data.DataEntry;

import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

/**
 * Lists the packages (speeds) of one provider with their prices. Tapping a card hands the
 * provider id, the package id and its price to the host activity, which must implement
 * SpeedSelectListener.
 */
public class SpeedAdapter extends RecyclerView.Adapter<SpeedAdapter.SpeedViewHolder> {

    private final Context context;
    final ArrayList<DataEntry> packages;
    final String providerId;

    public SpeedAdapter(Context context, ArrayList<DataEntry> packages, String providerId) {
        this.context = context;
        this.packages = packages;
        this.providerId = providerId;
    }

    @Override
    public SpeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpeedViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_elect, parent, false));
    }

    @Override
    public void onBindViewHolder(SpeedViewHolder holder, int position) {
        final DataEntry entry = packages.get(position);
        holder.nameView.setText(entry.getName() + " - " + entry.getPrice());
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SpeedSelectListener) context).onPackageSelected(providerId, entry.getId(), entry.getPrice());
            }
        });
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    public class SpeedViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        CardView cardView;

        public SpeedViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.servieProviderName);
            cardView = itemView.findViewById(R.id.cardDon);
        }
    }

    public interface SpeedSelectListener {

        void onPackageSelected(String providerId, String packageId, String price);
    }
}
