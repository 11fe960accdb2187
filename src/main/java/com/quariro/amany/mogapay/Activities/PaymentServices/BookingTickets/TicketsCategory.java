/*
 * Shows a grid of ticket-service cards and sends each tap to its own listener class, after hiding
 * the cards that the stored privilege list turns off. onCreate inflates the layout, then bindViews
 * looks up every view and ends by calling setToolbarTitle, which in turn runs
 * hideDisabledServices; setListeners runs last. The privilege check reads the card fields, so it
 * only works once every findViewById in bindViews has run.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets;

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

public class TicketsCategory extends BaseActivity {

    private TextView toolbarTitle;
    private ImageView backButton;
    /**
     * Each card has a numeric id: hideDisabledServices uses that id to decide whether to hide it,
     * and setListeners gives it a click listener.
     */
    private CardView cinemaComCard, egyptAirCard, airCairoCard, alarabiaAirCard,nesmaAirCard,
            e7gazlyCard,blueBusCard,hajjRequestFeeCard;

    private void setToolbarTitle() {
        toolbarTitle.setText(getResources().getString(R.string.tickets));
        hideDisabledServices();
    }

    // Hides the cards of services whose privilege flag is "false".
    private void hideDisabledServices() {
        DialogHelper preferences = new DialogHelper(TicketsCategory.this);
        PrivilegePrefs privilegePrefs = new PrivilegePrefs(TicketsCategory.this);

        ArrayList<String> privileges = privilegePrefs.getPrivileges();
        // Entries are checked one by one with no early exit. If the same id appears twice, any
        // "false" hides the card and a later value never shows it again. An empty list leaves
        // every card as the layout defines it.
        for (int x = 0; x < privileges.size(); x++) {
            String text = preferences.stripDigits(privileges.get(x));
            String id = preferences.keepDigits(privileges.get(x));

            // Each entry is split by the helper. The keepDigits part picks the card: an entry
            // yielding "241" selects egyptAirCard. The stripDigits part must equal "false" exactly
            // to hide that card. Ids not listed here, or any other text, leave the cards
            // untouched.
            if (id.equals("240")) {
                if (text.equals("false"))
                    cinemaComCard.setVisibility(View.GONE);
            } else if (id.equals("241")) {
                if (text.equals("false"))
                    egyptAirCard.setVisibility(View.GONE);
            } else if (id.equals("242")) {
                if (text.equals("false"))
                    airCairoCard.setVisibility(View.GONE);
            }else if (id.equals("243")) {
                if (text.equals("false"))
                    alarabiaAirCard.setVisibility(View.GONE);
            }else if (id.equals("244")) {
                if (text.equals("false"))
                    nesmaAirCard.setVisibility(View.GONE);
            }else if (id.equals("245")) {
                if (text.equals("false"))
                    e7gazlyCard.setVisibility(View.GONE);
            }else if (id.equals("310")) {
                if (text.equals("false"))
                    blueBusCard.setVisibility(View.GONE);
            }else if (id.equals("312")) {
                if (text.equals("false"))
                    hajjRequestFeeCard.setVisibility(View.GONE);
            }
        }
    }

    private void bindViews() {
        toolbarTitle = (TextView) findViewById(R.id.titleToolbar);
        backButton = (ImageView) findViewById(R.id.back);
        cinemaComCard = (CardView) findViewById(R.id.cinemaCom);
        egyptAirCard = (CardView) findViewById(R.id.egyptAir);
        airCairoCard = (CardView) findViewById(R.id.airCairo);
        alarabiaAirCard = (CardView) findViewById(R.id.alarabiaAir);
        nesmaAirCard = (CardView) findViewById(R.id.nesmaAir);
        e7gazlyCard = (CardView) findViewById(R.id.e7gazly);
        blueBusCard = (CardView) findViewById(R.id.blueBus);
        hajjRequestFeeCard = (CardView) findViewById(R.id.hajjRequestFee);

        // Called here, after all cards are bound, because it leads into hideDisabledServices,
        // which would hit null fields if called earlier.
        setToolbarTitle();
    }

    private void setListeners() {
        backButton.setOnClickListener(new HomeClickListener(this));
        cinemaComCard.setOnClickListener(new CinemaClickListener(this));
        egyptAirCard.setOnClickListener(new EgyptAirClickListener(this));
        airCairoCard.setOnClickListener(new AirCairoClickListener(this));
        alarabiaAirCard.setOnClickListener(new TicketsCategoryAlarabiaListener(this));
        nesmaAirCard.setOnClickListener(new TicketsCategoryNesmaListener(this));
        e7gazlyCard.setOnClickListener(new TicketsCategoryEhgazlyListener(this));
        blueBusCard.setOnClickListener(new TicketsCategoryBlueBusListener(this));
        hajjRequestFeeCard.setOnClickListener(new TicketsCategoryHajjFeeListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before bindViews, since findViewById returns null until this layout is set.
        setContentView(R.layout.activity_category_tickets);
        bindViews();
        setListeners();
    }
}
