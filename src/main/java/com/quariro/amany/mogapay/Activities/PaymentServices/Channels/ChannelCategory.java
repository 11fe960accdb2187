/*
 * Shows the channel services menu. onCreate inflates the layout, then initViews finds the three
 * service cards, the toolbar title and the back image, and hides any card that the stored
 * privileges switch off. bindListeners then gives the back image and each card a listener built
 * with this activity. Views must be found before either step, since both read the view fields.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.PrivilegePrefs;

public class ChannelCategory extends BaseActivity
{
    private TextView titleView;
    private ImageView backImage;

    private CardView beinSportCard, sendSignalCard, renewArtCard ;



    /**
     * Hides a card when an entry's digits equal that card's code and the stripDigits result is
     * exactly "false". For example, an entry with digits 216 and status "false" hides
     * sendSignalCard. Any other status, or a code other than 127, 216 or 398, leaves the card as
     * the layout set it. An empty list hides nothing.
     */
    private void hideUnavailableCards() {
        PrivilegePrefs preferences = new PrivilegePrefs(this);
        DialogHelper dialogHelper = new DialogHelper(this);
        ArrayList<String> privileges = preferences.getPrivileges();

        // each privilege holds a service code together with its enabled flag
        for (int i = 0; i < privileges.size(); i++) {
            String status = dialogHelper.stripDigits(privileges.get(i));
            // All non-digit characters are removed, so digits anywhere in the entry are joined
            // into one code.
            String serviceCode = privileges.get(i).replaceAll("[^0-9]", "");

            if (serviceCode.equals("127") && status.equals("false")) {
                beinSportCard.setVisibility(View.GONE);

            } else if (serviceCode.equals("216") && status.equals("false")) {
                sendSignalCard.setVisibility(View.GONE);

            }else if (serviceCode.equals("398") && status.equals("false")) {
                renewArtCard.setVisibility(View.GONE);

            }
        }
    }

    private void initViews()
    {

        beinSportCard = (CardView) findViewById(R.id.beinsport);

        sendSignalCard = findViewById(R.id.sendSignal);

        renewArtCard = findViewById(R.id.renewArt);

        titleView = findViewById(R.id.titleToolbar);
        backImage = findViewById(R.id.back);
        titleView.setText(getResources().getString(R.string.channels));

        // Must run after the three cards are found, since it sets their visibility.
        hideUnavailableCards();

    }

    private void bindListeners()
    {
        backImage.setOnClickListener(new OpenHomeClickListener(ChannelCategory.this));
        beinSportCard.setOnClickListener(new OpenBeinSportClickListener(ChannelCategory.this));
        sendSignalCard.setOnClickListener(new OpenSendSignalClickListener(ChannelCategory.this));
        renewArtCard.setOnClickListener(new OpenRenewArtClickListener(ChannelCategory.this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, or findViewById finds no views.
        setContentView(R.layout.activity_chanel_category);

        initViews();
        bindListeners();

    }

}
