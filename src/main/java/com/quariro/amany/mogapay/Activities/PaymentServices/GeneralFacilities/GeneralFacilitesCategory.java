/*
 * Menu screen for utility bills, with electricity, gas and water cards. onCreate inflates the
 * layout, then bindViews finds the views and calls initTitle, which sets the title and hides cards
 * the user lacks privileges for. setupListeners then attaches one listener per card plus the back
 * button.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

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

public class GeneralFacilitesCategory extends BaseActivity {
    private CardView electricityCard, gasCard, waterCard;
    private TextView titleText;
    private ImageView backButton;

    private void initTitle() {
        titleText.setText(getResources().getString(R.string.generalFacilites));
        hideUnavailableServices();
    }

    private void hideUnavailableServices() {
        ArrayList<String> listPrivileges = new PrivilegePrefs(this).getPrivileges();
        DialogHelper localHelper = new DialogHelper(this);
        for (int i = 0; i < listPrivileges.size(); i++) {
            String privilegesState = localHelper.stripDigits(listPrivileges.get(i));
            // The id is every digit of the entry, kept in order, so an entry like "234false" gives
            // "234". It must match exactly, so "2340" hides nothing.
            String id = listPrivileges.get(i).replaceAll("[^0-9]", "");
            // Only water (234) and gas (232) are checked. The electricity card has no privilege id
            // here and always stays visible.
            if (id.equals("234") && privilegesState.equals("false")) waterCard.setVisibility(View.GONE);
            else if (id.equals("232") && privilegesState.equals("false")) gasCard.setVisibility(View.GONE);

        }
    }

    private void bindViews() {
        electricityCard = (CardView) findViewById(R.id.electricityBills);
        gasCard = (CardView) findViewById(R.id.gasBills);
        waterCard = (CardView) findViewById(R.id.waterBills);
        titleText = (TextView) findViewById(R.id.titleToolbar);
        backButton = (ImageView) findViewById(R.id.back);

        // This runs after all findViewById calls, because hiding cards needs them bound.
        initTitle();
    }

    private void setupListeners() {
        backButton.setOnClickListener(new HomeButtonListener(this));

        electricityCard.setOnClickListener(new ElectricityButtonListener(this));

        waterCard.setOnClickListener(new WaterBillsListener(this));

        gasCard.setOnClickListener(new GasBillsOpener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_facilites_category);

        bindViews();
        setupListeners();
    }
}
