/*
 * Games menu screen with a PUBG card and a Free Fire card. onCreate inflates the layout, then
 * bindViews finds the views and calls initTitle, which sets the title and hides cards.
 * setupListeners then attaches the back handler and a handler for each card. Card visibility comes
 * from the stored privilege list, so a service the user is not allowed to use never appears.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Games;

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

public class GamesCategory extends BaseActivity {
    private CardView pubgCard, freeFireCard;
    private TextView titleText;
    private ImageView backButton;

    private void initTitle() {
        titleText.setText(getResources().getString(R.string.games));
        hideUnavailableServices();
    }

    private void hideUnavailableServices() {

        DialogHelper localHelper = new DialogHelper(this);
        ArrayList<String> listPrivileges = new PrivilegePrefs(this).getPrivileges();
        // DialogHelper splits each privilege entry into a state and an id. A card is hidden only
        // when the id matches and the state is exactly "false", so an entry with id "352" and
        // state "false" removes the PUBG card. Ids other than 352 and 468 are ignored.
        for (int i = 0; i < listPrivileges.size(); i++) {
            String privilegesState = localHelper.stripDigits(listPrivileges.get(i));
            String id = localHelper.keepDigits(listPrivileges.get(i));

            if (id.equals("352") && privilegesState.equals("false")) pubgCard.setVisibility(View.GONE);
            else if (id.equals("468") && privilegesState.equals("false"))
                freeFireCard.setVisibility(View.GONE);
        }
    }

    private void bindViews() {
        pubgCard = (CardView) findViewById(R.id.pubg);
        freeFireCard = (CardView) findViewById(R.id.freeFire);
        titleText = (TextView) findViewById(R.id.titleToolbar);
        backButton = (ImageView) findViewById(R.id.back);
        // This runs after every findViewById call, so hideUnavailableServices never touches an
        // unbound card.
        initTitle();

    }

    private void setupListeners() {
        backButton.setOnClickListener(new HomeNavClickListener(this));

        pubgCard.setOnClickListener(new PubgClickListener(this));
        freeFireCard.setOnClickListener(new FreeFireClickListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games_category);

        bindViews();
        setupListeners();
    }
}
