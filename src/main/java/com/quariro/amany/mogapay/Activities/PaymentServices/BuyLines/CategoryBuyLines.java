/*
 * Shows one card per carrier, and tapping a card opens BuyLines with that carrier's key
 * ("vodafone", "orange", "etisalat" or "we") in the "key_card" extra. While the views are bound,
 * the stored privileges are checked, and a false status for code "191" hides the whole card list.
 * The back button returns to Home and clears the task.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BuyLines;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.PrivilegePrefs;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class CategoryBuyLines extends BaseActivity {

    private TextView titleView;
    private ImageView backButton;
    private CardView vodafoneCard, orangeCard, etisalatCard, weCard;
    private ScrollView linesLayout;

    /**
     * Splits each stored privilege entry with the helper's stripDigits and keepDigits into a
     * status text and a code. The list is hidden when the code is "191" and the status is "false".
     * The loop doesn't stop at a match, so a repeated matching entry shows the toast again.
     */
    private void hideUnavailableLines() {
        DialogHelper helper = new DialogHelper(this);
        PrivilegePrefs privilegePrefs = new PrivilegePrefs(this);
        ArrayList<String> privileges = privilegePrefs.getPrivileges();
        for (int j = 0; j < privileges.size(); j++) {
            String privilegeStatus = helper.stripDigits(privileges.get(j));
            String privilege = helper.keepDigits(privileges.get(j));
            if (privilege.equals("191") && privilegeStatus.equals("false")) {
                linesLayout.setVisibility(View.GONE);
                Toast.makeText(this, getResources().getString(R.string.notAvaliable), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void bindViews() {
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        vodafoneCard = findViewById(R.id.card_vod);
        orangeCard = findViewById(R.id.card_orange);
        etisalatCard = findViewById(R.id.card_etislat);
        weCard = findViewById(R.id.card_we);
        linesLayout = findViewById(R.id.layout);
        // The title is fixed here, unlike BuyLines, which picks its title from the carrier.
        titleView.setText(getResources().getString(R.string.buyNewLine));

        // Must run after linesLayout is bound, because it may hide that view.
        hideUnavailableLines();
    }

    private void bindListeners() {
        // Each card gets its own listener, which only differs in the carrier key it passes on.
        backButton.setOnClickListener(new HomeClickListener(this));

        vodafoneCard.setOnClickListener(new VodafoneCardClickListener(this));

        orangeCard.setOnClickListener(new OrangeCardClickListener(this));


        etisalatCard.setOnClickListener(new EtisalatCardClickListener(this));

        weCard.setOnClickListener(new WeCardClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cateogry_buy_lines);
        bindViews();
        bindListeners();
    }
}
