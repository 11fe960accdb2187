/*
 * Lists products as cards with name, price, description and a remote image, and reports taps on a
 * card's send-request area to the hosting context. The constructor casts the context to
 * ProductClickListener, and each bind attaches a ProductItemClickListener that calls back with
 * that product's code. Item ids and view types both equal the position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quariro.amany.mogapay.R;
import com.squareup.picasso.Picasso;

import app.model.products.Product;
import app.api.net.ApiClient;

import java.util.ArrayList;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

    ArrayList<Product> products;
    private Context context;
    ProductClickListener listener;

    public ProductAdapter(Context context, ArrayList<Product> products) {
        this.context = context;
        this.products = products;
        // Throws ClassCastException when the context does not implement ProductClickListener, so
        // the adapter must be built from such a host.
        listener = (ProductClickListener) context;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_item_product, parent, false);

        return new ProductViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {

        holder.price.setText(products.get(position).getPrice());
        holder.description.setText(products.get(position).getDescription());
        holder.name.setText(products.get(position).getName());

        // The image address is the base returned by ApiClient.url followed by the product's
        // relative image path.
        Picasso.get()
                .load(ApiClient.url("https://service.example") + products.get(position).getImgUrl())
                .into(holder.image);

        // A new listener is set on every bind, replacing the one left on a recycled holder.
        holder.sendRequestLayout.setOnClickListener(new ProductItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is only ever reused
        // for the same position.
        return position;
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView name, price, description;
        LinearLayout sendRequestLayout;

        public ProductViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.imgProduct);
            name = (TextView) itemView.findViewById(R.id.nameProduct);
            description = (TextView) itemView.findViewById(R.id.descriptionProduct);
            price = (TextView) itemView.findViewById(R.id.priceProduct);
            sendRequestLayout = (LinearLayout) itemView.findViewById(R.id.linSendReq);
        }
    }

    public interface ProductClickListener {
        // called when the send-request layout of a product is clicked,
        // with the code of that product
        void onProductSelected(String code);
    }
}
