/*
 * Lists AddressDetails notifications, showing at most the first five, and reports a tapped one to
 * the hosting Context. onBindViewHolder sets the address text and attaches a NotifyClickListener
 * that holds this adapter and the position. That listener reads the address and description from
 * the package-visible list. The host Context must implement NotifyListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AddressDetails;

import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class NotifyAdapter extends RecyclerView.Adapter<NotifyAdapter.NotifyViewHolder> {

    Context context;
    ArrayList<AddressDetails> notifications;
    NotifyListener listener;

    public NotifyAdapter(ArrayList<AddressDetails> notifications, Context context) {
        this.context = context;
        this.notifications = notifications;
        listener = (NotifyListener) context;
    }
    @Override
    public NotifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's Context, not the stored one.
        return new NotifyViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_notfy, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(NotifyViewHolder holder, final int position) {

        holder.addressView.setText(notifications.get(position).getAddress());
        holder.itemLayout.setOnClickListener(new NotifyClickListener(this, position));
        // This compares against the full list size, not the capped count. With six or more
        // notifications the last list index is never bound, so the fifth row keeps its divider.
        if (position == (notifications.size() - 1)) {
            holder.dividerView.setVisibility(View.GONE);
        }
    }

    // Shows at most five notifications.
    @Override
    public int getItemCount() {
        // For example, eight notifications give five rows, and three give three.
        if (notifications.size() > 5) {
            return 5;
        } else {
            return notifications.size();
        }
    }

    public class NotifyViewHolder extends RecyclerView.ViewHolder {

        TextView addressView;
        LinearLayout itemLayout;
        View dividerView;

        public NotifyViewHolder(View itemView) {
            super(itemView);
            addressView = itemView.findViewById(R.id.notfyName);
            itemLayout = itemView.findViewById(R.id.itemNotfy);
            dividerView = itemView.findViewById(R.id.notfyline);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so a divider hidden on one row is never carried to
        // another row.
        return position;
    }

    public interface NotifyListener{
        void onNotifySelected(String address, String description);
    }
}
