/*
 * Shows the electricity service menu. onCreate inflates the layout, then bindViews finds the cards
 * and toolbar views and sets the title, which in turn hides any card that the stored privileges
 * disable. After that, each card and the back button get a click listener. The only state is view
 * references, set once in bindViews.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.ElectricityServices;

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

public class ElectricityCategory extends BaseActivity {

    private CardView electricityCardCard;
    private CardView smartCardCard;
    private CardView billsCard;
    private TextView titleView;
    private ImageView backButton;

    private void setupTitle() {
        String title = getResources().getString(R.string.electricity);
        titleView.setText(title);

        hideUnavailableCards();
    }

    // Hides the cards whose privilege is disabled for the user
    private void hideUnavailableCards() {

        PrivilegePrefs privilegePrefs = new PrivilegePrefs(ElectricityCategory.this);
        ArrayList<String> privilegesIds = privilegePrefs.getPrivileges();
        DialogHelper dialogHelper = new DialogHelper(ElectricityCategory.this);

        // Each entry's id is its digits alone, so "25false" gives "25". Only ids 25 and 299 with a
        // state of "false" hide a card. Other entries are ignored, and no entry makes a card
        // visible again.
        for (int i = 0; i < privilegesIds.size(); i++) {
            String privilegeState = dialogHelper.stripDigits(privilegesIds.get(i));
            String id = privilegesIds.get(i).replaceAll("[^0-9]", "");

            if (id.equals("25") && privilegeState.equals("false")) {
                billsCard.setVisibility(View.GONE);
            } else if ((id.equals("299") && privilegeState.equals("false"))) {
                smartCardCard.setVisibility(View.GONE);
            }
        }

    }

    private void bindViews() {
        billsCard = (CardView) findViewById(R.id.electricityBills);
        smartCardCard = (CardView) findViewById(R.id.chargeSmartCard);
        electricityCardCard = (CardView) findViewById(R.id.chargeElectricityCard);
        titleView = (TextView) findViewById(R.id.titleToolbar);
        backButton = (ImageView) findViewById(R.id.back);
        // setupTitle must come after the lookups because it uses titleView and the card fields.
        setupTitle();
    }

    private void setClickListeners() {
        billsCard.setOnClickListener(new OpenBillsListener(ElectricityCategory.this));
        // No privilege check hides this card, so it always stays visible.
        electricityCardCard.setOnClickListener(new ComingSoonListener(ElectricityCategory.this));
        smartCardCard.setOnClickListener(new SmartMeterClickListener(ElectricityCategory.this));
        backButton.setOnClickListener(new CategoryClickListener(ElectricityCategory.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electricity_category);

        bindViews();
        // Listeners are attached after bindViews; before it the card fields are still null.
        setClickListeners();

    }
}
