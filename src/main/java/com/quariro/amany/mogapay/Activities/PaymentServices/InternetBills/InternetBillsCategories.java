/*
 * Shows a set of internet bill service cards, hides the ones that the stored privileges turn off,
 * and wires each card to a listener that opens the matching inquiry screen. onCreate sets the
 * layout, then initViews looks up every view and calls hideUnavailableServices, and then
 * setListeners attaches a listener built with this activity to each card and to the back button.
 * The cards are fields shared by those three methods, so hiding them and setting their listeners
 * only work after initViews has filled them. The IDs sent by the open listeners match the numbers
 * compared for their cards.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.PrivilegePrefs;

import java.util.ArrayList;

public class InternetBillsCategories extends BaseActivity {
    private ImageView backButton;
    private TextView titleView;
    private CardView etisalatCard, tedataCard, linkDotNetCard, etisalatKhCard, tedataDisCard, disOrangeDslCard;
    private CardView disNorDslCard, upgradeDownCard, vodDslCard, norDslCard;
    private CardView newWeCard, performaCard, alfagrCard;

    /**
     * Reads the privilege list once and splits each entry into a status taken from stripDigits and
     * an ID made of the entry's digits only.
     */
    private void hideUnavailableServices() {
        DialogHelper dialogHelper = new DialogHelper(InternetBillsCategories.this);
        PrivilegePrefs sharedPrefs = new PrivilegePrefs(InternetBillsCategories.this);
        ArrayList<String> arrayList = sharedPrefs.getPrivileges();
        String value;
        String status;

        // Hide the card of every service whose privilege flag is "false"
        for (int i = 0; i < arrayList.size(); i++) {
            status = dialogHelper.stripDigits(arrayList.get(i));
            // Removes every non-digit character, so an entry such as "36:false" yields "36".
            // Digits anywhere in the entry are joined, so "1a2" yields "12".
            value = arrayList.get(i).replaceAll("[^0-9]", "");

            // This chain only ever sets GONE. A card hidden by one entry stays hidden even if a
            // later duplicate entry for the same ID has another status, and IDs not listed here
            // are ignored. An empty list hides nothing.
            if (value.equals("36") && status.equals("false"))
                etisalatCard.setVisibility(View.GONE);
            else if (value.equals("8") && status.equals("false"))
                linkDotNetCard.setVisibility(View.GONE);
            else if (value.equals("3") && status.equals("false"))
                tedataCard.setVisibility(View.GONE);
            else if (value.equals("2") && status.equals("false"))
                etisalatKhCard.setVisibility(View.GONE);
            else if (value.equals("33") && status.equals("false"))
                tedataDisCard.setVisibility(View.GONE);
            else if (value.equals("31") && status.equals("false"))
                disOrangeDslCard.setVisibility(View.GONE);
            else if (value.equals("125") && status.equals("false"))
                disNorDslCard.setVisibility(View.GONE);
            else if (value.equals("126") && status.equals("false"))
                norDslCard.setVisibility(View.GONE);
            else if (value.equals("129") && status.equals("false"))
                vodDslCard.setVisibility(View.GONE);
            else if (value.equals("34") && status.equals("false"))
                upgradeDownCard.setVisibility(View.GONE);
            else if (value.equals("195") && status.equals("false"))
                newWeCard.setVisibility(View.GONE);
            else if (value.equals("60") && status.equals("false"))
                performaCard.setVisibility(View.GONE);
            else if (value.equals("211") && status.equals("false"))
                alfagrCard.setVisibility(View.GONE);
        }
    }


    /**
     * Must run after setContentView, because the lookups search the inflated layout.
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.titleToolbar);
        backButton = (ImageView) findViewById(R.id.back);
        etisalatCard = (CardView) findViewById(R.id.etisalat);
        tedataCard = (CardView) findViewById(R.id.tedata);
        linkDotNetCard = (CardView) findViewById(R.id.link);
        etisalatKhCard = (CardView) findViewById(R.id.etisalat_kh);
        tedataDisCard = (CardView) findViewById(R.id.tedata_dis);
        disOrangeDslCard = (CardView) findViewById(R.id.disOrangeDsl);
        norDslCard = (CardView) findViewById(R.id.norDsl);
        disNorDslCard = (CardView) findViewById(R.id.disNorDsl);
        upgradeDownCard = (CardView) findViewById(R.id.upgradeDown);
        vodDslCard = (CardView) findViewById(R.id.vodDsl);
        newWeCard = (CardView) findViewById(R.id.newWe);
        performaCard = (CardView) findViewById(R.id.preforma);
        alfagrCard = (CardView) findViewById(R.id.alfagr);
        titleView.setText(getResources().getString(R.string.internet_bills));

        // Called last because it changes the visibility of the cards assigned just above.
        hideUnavailableServices();
    }

    /**
     * Each listener gets this activity as its context for building intents and reading resources.
     * Hidden cards keep their listener, but a GONE view cannot be tapped.
     */
    public void setListeners() {
        etisalatCard.setOnClickListener(new EtisalatOpenListener(this));

        tedataCard.setOnClickListener(new TedataOpenListener(this));

        linkDotNetCard.setOnClickListener(new LinkDotNetOpenListener(this));

        etisalatKhCard.setOnClickListener(new EtisalatKhOpenListener(this));

        tedataDisCard.setOnClickListener(new TedataDisOpenListener(this));

        disOrangeDslCard.setOnClickListener(new OrangeDslClickListener(this));

        norDslCard.setOnClickListener(new AdslNoorClickListener(this));

        disNorDslCard.setOnClickListener(new DistributorClickListener(this));

        upgradeDownCard.setOnClickListener(new UpDownClickListener(this));

        vodDslCard.setOnClickListener(new VodDslOpenListener(this));

        backButton.setOnClickListener(new HomeNavigationListener(this));

        newWeCard.setOnClickListener(new NewWeOpenListener(this));

        performaCard.setOnClickListener(new PerformaOpenListener(this));

        alfagrCard.setOnClickListener(new AlfagrOpenListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareActivity();

        setContentView(R.layout.activity_internet_bills);
        // initViews must come before setListeners, which uses the card fields that initViews
        // fills.
        initViews();
        setListeners();
    }
}
