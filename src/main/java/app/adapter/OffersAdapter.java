/*
 * Lists Offer entries as an image and a title and reports the tapped card's position to a
 * listener. onBindViewHolder builds each image address, loads it with Picasso and attaches an
 * OfferClickListener. That listener reads the package-visible listener field.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.offers.Offer;
import app.api.net.ApiClient;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quariro.amany.mogapay.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.OfferViewHolder> {

    Context context;
    ArrayList<Offer> offers;
    /**
     * Unlike the other adapters here, the listener does not come from the Context. It must be set
     * with setListener before any card is tapped.
     */
    OfferSelectListener listener;

    public OffersAdapter(Context context, ArrayList<Offer> offers) {
        this.context = context;
        this.offers = offers;
    }

    public void setListener(OfferSelectListener listener){
        this.listener = listener;
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OfferViewHolder(
                LayoutInflater.from(context).inflate(R.layout.list_item_offers, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, final int position) {

        // The image address is the result of ApiClient.url for a fixed base, followed by the
        // offer's image path as given.
        final String imageUrl = ApiClient.url("https://offers.example/DepositsPhoto/") + offers.get(position).getImgUrl();
        final String title = offers.get(position).getTitle();

        // Picasso loads the image in the background and places it into the view when it is ready;
        // binding does not wait for it.
        Picasso.get().load(imageUrl).into(holder.imageView);
        holder.titleView.setText(title);
        // The host receives only the position, so it must look the offer up in the same list the
        // adapter was given.
        holder.cardView.setOnClickListener(new OfferClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView imageView;
        TextView titleView;
        LinearLayout cardView;

        public OfferViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.TitleOffer);
            imageView = itemView.findViewById(R.id.ImageOffer);
            cardView = itemView.findViewById(R.id.CardOffer);
        }
    }

    public interface OfferSelectListener{
        void onOfferClick(int position);
    }

}
