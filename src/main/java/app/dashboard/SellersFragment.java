/*
 * Sellers dashboard screen: it inflates the sellers layout, looks up five cards and gives each one
 * a click handler for a seller action. bindViews must run before setClickListeners, because the
 * listeners are attached to the fields that bindViews fills.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.quariro.amany.mogapay.R;

public class SellersFragment extends androidx.fragment.app.Fragment {
    private CardView creditConvertCard;
    private CardView agentCreditCard;
    private CardView newCenterCard;
    private CardView requestCreditCard;
    private CardView uploadReceiptCard;

    private void bindViews(View view) {
        creditConvertCard = view.findViewById(R.id.creditConvert);
        agentCreditCard = view.findViewById(R.id.agentCredit);
        newCenterCard = view.findViewById(R.id.newCenter);
        requestCreditCard = view.findViewById(R.id.requestCreditCard);
        uploadReceiptCard = view.findViewById(R.id.uploadReceipt);
    }

    /**
     * Each handler receives this fragment and launches its screen from it. Three come from
     * CreditAgentsClick, CreditTransferClick and CreateNewCenterClick; the last two start the
     * request-credit and upload-receipt screens.
     */
    private void setClickListeners() {
        agentCreditCard.setOnClickListener(new CreditAgentsClick(this));
        creditConvertCard.setOnClickListener(new CreditTransferClick(this));
        newCenterCard.setOnClickListener(new CreateNewCenterClick(this));
        requestCreditCard.setOnClickListener(new RequestCreditOrderListener(this));
        uploadReceiptCard.setOnClickListener(new UploadReceiptListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frg_sellers, container, false);
        bindViews(view);
        setClickListeners();
        return view;
    }
}
