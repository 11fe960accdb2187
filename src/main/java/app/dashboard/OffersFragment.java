/*
 * Fetches offers for the user stored in the session and lists them vertically, opening
 * OfferDetails for a tapped entry. onCreateView inflates frg_offers and initViews finds the views,
 * then starts the load. The load reads secretKey and userId from UserSession and enqueues
 * getOffers. OffersCallback later fills offers and calls showOffers. The package-visible fields
 * are the state this fragment shares with that callback.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OffersAdapter;
import app.api.net.ApiClient;
import app.model.offers.Offer;
import app.payment.receipt.NetworkChecker;
import app.payment.receipt.UserSession;
import com.quariro.amany.mogapay.Activities.PaymentServices.Offers.OfferDetails;
import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class OffersFragment extends androidx.fragment.app.Fragment implements OffersAdapter.OfferSelectListener {


    /**
     * Package-visible so OffersCallback can show the recycler and hide progressLayout; it also
     * clears sessionStore when the agent is not found.
     */
    RecyclerView offersRecycler;
    UserSession sessionStore;
    LinearLayout progressLayout;
    private LinearLayout noOfferLayout;
    private String secretKey, userId;

    /**
     * Null until a successful response arrives; showOffers and onOfferClick both index into it, so
     * they rely on that response having set it.
     */
    ArrayList<Offer> offers;

    /**
     * Session is read first so the request carries secretKey and userId. Without network only a
     * toast shows, no request is made, and offers stays null.
     */
    private void loadOffers() {
        initSession();
        if (NetworkChecker.getInstance(getActivity().getApplicationContext()).isNetworkAvailable()) {
            progressLayout.setVisibility(View.VISIBLE);
            requestOffers();
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.notConnect_internet), Toast.LENGTH_LONG).show();
        }
    }

    private void requestOffers() {
        // enqueue returns at once; the reply is delivered later to OffersCallback, which holds
        // this fragment to update it.
        ApiClient.getInstance().createService().getOffers(secretKey, userId).enqueue(new OffersCallback(this));
    }

    /**
     * Credentials are read at each load rather than kept from the fragment's creation.
     */
    private void initSession() {
        sessionStore = new UserSession(getActivity());
        secretKey = sessionStore.getSecretKey();
        userId = sessionStore.getUserId();
    }

    /**
     * An empty list shows noOfferLayout and attaches no adapter, although the callback has already
     * made the recycler visible. A non-empty list gets a fresh adapter and layout manager on every
     * call and hides noOfferLayout.
     */
    final void showOffers() {
        if (offers.size() == 0) {
            noOfferLayout.setVisibility(View.VISIBLE);
        } else {
            OffersAdapter adapter = new OffersAdapter(getActivity(), offers);
            // This fragment is the adapter's listener, so a tapped row comes back to onOfferClick
            // with its position.
            adapter.setListener(this);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            offersRecycler.setLayoutManager(manager);
            offersRecycler.setAdapter(adapter);
            noOfferLayout.setVisibility(View.GONE);
        }
    }

    private void initViews(View v) {
        progressLayout = v.findViewById(R.id.linProgress);
        offersRecycler = v.findViewById(R.id.OffersRecycle);
        noOfferLayout = v.findViewById(R.id.linNoOffer);
        // The views are looked up before the load starts, because loadOffers shows progressLayout
        // and the callback touches the other two.
        loadOffers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View View = inflater.inflate(R.layout.frg_offers, container, false);
        initViews(View);
        return View;
    }

    @Override
    public void onOfferClick(int adapterPosition) {
        Intent It = new Intent(getActivity(), OfferDetails.class);
        // The image extra is ApiClient.url of the photo base followed by the offer's image name;
        // for example, an image name of "a.jpg" yields that result with "a.jpg" appended.
        // adapterPosition must be a valid index into offers.
        It.putExtra("ImageUrl", ApiClient.url("https://app.example/DepositsPhoto/") + offers.get(adapterPosition).getImgUrl());
        It.putExtra("Title", offers.get(adapterPosition).getTitle());
        It.putExtra("Details", offers.get(adapterPosition).getDetails());
        startActivity(It);
    }
}
