/*
 * Screen that lists charge card categories as four CardViews and hides those that the stored
 * privileges turn off. It also wires each card and the back button to a click listener. onCreate
 * must inflate the layout before initViews looks up views, and initViews must run before
 * setListeners, which uses the fields initViews fills.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ChargeCards;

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

public class ChargeCardsCategory extends BaseActivity
{
    private TextView titleView;
    private ImageView backButton;
    private CardView vodCard, weCard, etislatCard, orangeCard;

    /**
     * Visibility is only ever set to GONE here. A card hidden by one entry stays hidden even if a
     * later entry for the same code is not "false".
     */
    private void hideUnavailableCards() {
        // Get privileges
        DialogHelper dialogHelper = new DialogHelper(this);
        PrivilegePrefs privilegePrefs = new PrivilegePrefs(this);
        ArrayList<String> privileges = privilegePrefs.getPrivileges();
        for (int i = 0; i < privileges.size(); i++) {
            String privilegeText = dialogHelper.stripDigits(privileges.get(i));
            // Only digits are kept, so an entry such as "42false" yields code "42"; the text part
            // comes from stripDigits and must equal "false" exactly. Codes other than 10, 42, 43
            // and 44 are ignored.
            String privilegeCode = privileges.get(i).replaceAll("[^0-9]", "");
            if (privilegeCode.equals("10") && privilegeText.equals("false"))
                vodCard.setVisibility(View.GONE);
            else if (privilegeCode.equals("42") && privilegeText.equals("false"))
                orangeCard.setVisibility(View.GONE);
            else if (privilegeCode.equals("43") && privilegeText.equals("false"))
                etislatCard.setVisibility(View.GONE);
            else if (privilegeCode.equals("44") && privilegeText.equals("false"))
                weCard.setVisibility(View.GONE);
        }
    }

    private void initViews()
    {
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        vodCard = findViewById(R.id.card_card_vod);
        orangeCard = findViewById(R.id.card_card_orange);
        weCard = findViewById(R.id.card_card_we);
        etislatCard = findViewById(R.id.card_card_etislat);
        titleView.setText(getResources().getString(R.string.Shipping_Cards));
        // Hide display of unprivileged cards
        hideUnavailableCards();
    }

    private void setListeners()
    {
        vodCard.setOnClickListener(new CardOneClickListener(this));
        orangeCard.setOnClickListener(new CardTwoClickListener(this));
        etislatCard.setOnClickListener(new CardThreeClickListener(this));
        weCard.setOnClickListener(new CardFourClickListener(this));
        backButton.setOnClickListener(new HomeClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_charge_card);

        initViews();
        setListeners();
    }

}
