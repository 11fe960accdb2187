/*
 * Shows one offer. onCreate sets the layout, then findViews looks up the views and calls
 * readIntentExtras. That sets the toolbar title, reads the ImageUrl, Title and Details extras,
 * wires the back button and then calls loadOffer. Each step uses what the step before it prepared,
 * so this order must stay.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Offers;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;
import com.squareup.picasso.Picasso;

public class OfferDetails extends BaseActivity {

    private ImageView offerImage;
    private TextView offerTitle;
    private TextView offerDetails;
    private LinearLayout backButton;
    private TextView toolbarTitle;
    private String imageUrl, title, details;

    private void setClickListeners() {
        // The back button goes to Home with the task cleared, not to the previous screen.
        backButton.setOnClickListener(new OfferDetailsHomeListener(this));
    }

    private void readIntentExtras() {
        toolbarTitle.setText(getResources().getString(R.string.detailsOff));

        // A missing extra leaves its field null.
        imageUrl = getIntent().getStringExtra("ImageUrl");
        title = getIntent().getStringExtra("Title");
        details = getIntent().getStringExtra("Details");

        //---Set click listeners----//
        setClickListeners();
        //--Load offer---//
        loadOffer();
    }

    private void findViews() {
        offerImage = findViewById(R.id.Offer_Image);
        offerTitle = findViewById(R.id.Title_Offer);
        offerDetails = findViewById(R.id.DetailsOffer);
        toolbarTitle = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);

        readIntentExtras();
    }

    private void loadOffer() {
        // Picasso loads the image in the background and sets it into offerImage when it arrives.
        // The two text views are filled at once.
        Picasso.get().load(imageUrl).into(offerImage);
        offerTitle.setText(title);
        offerDetails.setText(details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViews, because findViewById searches the current
        // content view.
        setContentView(R.layout.activity_offer_details);

        findViews();
    }
}
