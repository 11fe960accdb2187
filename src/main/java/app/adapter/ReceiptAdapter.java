/*
 * Shows deposit receipts, each row with name, value, order number, agent id and a photo loaded
 * from the deposits photo path. Rows come from list_item_recipts, and the holder looks up all six
 * views once at creation.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quariro.amany.mogapay.R;
import com.squareup.picasso.Picasso;

import app.api.model.receipt.ReceiptsModel;
import app.api.net.ApiClient;

import java.util.ArrayList;

public class ReceiptAdapter extends RecyclerView.Adapter<ReceiptAdapter.ReceiptViewHolder> {
    private Context context;
    private ArrayList<ReceiptsModel> receipts;

    public ReceiptAdapter(Context context, ArrayList<ReceiptsModel> receipts) {
        this.context = context;
        this.receipts = receipts;
    }

    @Override
    public void onBindViewHolder(ReceiptViewHolder holder, int position) {
        ReceiptsModel receipt = receipts.get(position);
        holder.receptName.setText(receipt.getName());

        holder.valueReceipt.setText(String.valueOf(receipt.getValue()));

        holder.orderNo.setText(receipt.getOrderNo());
        // When the row layout has no agentName view, the nameAgent view is hidden instead;
        // otherwise the agent id is written into agentName.
        if (holder.agentName == null) {
            holder.nameAgent.setVisibility(View.GONE);
        } else {
            holder.agentName.setText(receipt.getAgentId());

        }
        // The photo address is the base from ApiClient.url for the deposits photo path plus the
        // receipt's photo file name.
        Picasso
                .get()
                .load(ApiClient.url("https://service.example/DepositsPhoto/") + receipt.getPhoto())
                .into(holder.receiptPhoto);
    }

    @Override
    public ReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's, and attachToRoot false so
        // RecyclerView attaches the row.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.list_item_recipts, parent, false);
        return new ReceiptViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return receipts.size();
    }

    class ReceiptViewHolder extends RecyclerView.ViewHolder {
        /**
         * nameAgent is read only to hide it when agentName is missing from the layout.
         */
        TextView receptName, valueReceipt, agentName, orderNo, nameAgent;
        ImageView receiptPhoto;

        ReceiptViewHolder(View itemView) {
            super(itemView);

            agentName = (TextView) itemView.findViewById(R.id.agentName);
            receptName = (TextView) itemView.findViewById(R.id.receptName);
            orderNo = (TextView) itemView.findViewById(R.id.orderNo);
            valueReceipt = (TextView) itemView.findViewById(R.id.valueReceipt);
            receiptPhoto = (ImageView) itemView.findViewById(R.id.receipt_photo);
            nameAgent = (TextView) itemView.findViewById(R.id.nameAgent);
        }
    }

}
