/*
 * Shows the mobile-bill service cards. Cards whose stored privilege turns a service off are
 * hidden, and each remaining card opens MobileBills with its own service ID.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.MobileBills;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.PrivilegePrefs;
import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class MobileBillsCategory extends BaseActivity {
    private ImageView backButton;
    private TextView titleText;
    private CardView vodafoneCard;
    private CardView weCard;
    private CardView orangeCard;
    private CardView etisalatCard;
    private CardView etisalatKhCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_bills_category);
        // bindViews must run before setupClickListeners. It fills every card field, and the cards
        // are hidden inside it through setupTitle.
        bindViews();
        setupClickListeners();
    }

    private void setupTitle() {
        titleText.setText(getResources().getString(R.string.mobile_bills));
        hideUnavailableServices();
    }

    // Hides the card of every service whose stored privilege is "false"
    private void hideUnavailableServices() {
        PrivilegePrefs privilegePrefs = new PrivilegePrefs(this);
        ArrayList<String> privileges = privilegePrefs.getPrivileges();
        DialogHelper dialogHelper = new DialogHelper(this);
        
        // Each entry is checked on its own, and entries whose digits match no listed ID change
        // nothing.
        for (int i = 0; i < privileges.size(); i++) {
            String privileged = dialogHelper.stripDigits(privileges.get(i));
            // All digits anywhere in the entry are joined together, so an entry with "1" at its
            // start and "09" at its end yields "109".
            String originName = privileges.get(i).replaceAll("[^0-9]", "");
            
            // A card is hidden only when its ID matches and the rest of the entry is exactly
            // "false". An entry with digits "71" and text "false" hides etisalatCard; "71" with
            // "true" leaves it visible.
            if (originName.equals("4") && privileged.equals("false")) {
                vodafoneCard.setVisibility(View.GONE);
            } else if (originName.equals("5") && privileged.equals("false")) {
                orangeCard.setVisibility(View.GONE);
            } else if (originName.equals("6") && privileged.equals("false")) {
                etisalatKhCard.setVisibility(View.GONE);
            } else if (originName.equals("71") && privileged.equals("false")) {
                etisalatCard.setVisibility(View.GONE);
            } else if (originName.equals("109") && privileged.equals("false")) {
                weCard.setVisibility(View.GONE);
            }
        }
    }

    private void bindViews() {
        titleText = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        vodafoneCard = findViewById(R.id.card_card_vod);
        orangeCard = findViewById(R.id.card_card_orange);
        weCard = findViewById(R.id.card_card_we);
        etisalatCard = findViewById(R.id.card_card_etislat);
        etisalatKhCard = findViewById(R.id.card_card_etislatKh);

        // setupTitle runs only after every findViewById above it, because hideUnavailableServices
        // reads the card fields.
        setupTitle();
    }

    private void setupClickListeners() {
        vodafoneCard.setOnClickListener(new VodafoneClickListener(this));
        orangeCard.setOnClickListener(new OrangeClickListener(this));
        etisalatKhCard.setOnClickListener(new EtisalatClickListener(this));
        etisalatCard.setOnClickListener(new EtisalatSecondaryClickListener(this));
        weCard.setOnClickListener(new WeClickListener(this));
        backButton.setOnClickListener(new MobileBillsHomeListener(this));
    }
}
