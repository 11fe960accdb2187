/*
 * Menu of online payment services, each shown as a card. onCreate calls prepareActivity, sets the
 * layout, and runs findViews. findViews looks up every card and then calls setupToolbar, which
 * hides the cards the user's privileges disable. setClickListeners then attaches a listener to
 * each card and to the back button, so it must run after findViews.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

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

public class CategoryOnlinePayment extends BaseActivity {

    /**
     * There are eighteen cards. Sixteen of them can be hidden by privilege, while shahidCard and
     * freeFireCard have no privilege check here.
     */
    private CardView fawryPayCard, vezetaCard, edf3lyCard, wafrhaCard, linxCard, crossFireCard
            , concerCard, wolfteamCard, amazonCard, skypeCard, googlePlayCard, xboxCard, playstationCard
            , itunesCard, swvlCard, installmentCard, shahidCard, freeFireCard;
    private ImageView backButton;
    private TextView toolbarTitle;

    private void setupToolbar() {
        toolbarTitle.setText(getResources().getString(R.string.onlinePayment));
        // This runs after the cards are looked up, since it changes their visibility.
        hideUnavailableServices();
    }

    /**
     * Each stored privilege entry gives two parts: stripDigits supplies the availability text and
     * keepDigits supplies the service id. A card is hidden only when its id matches and the
     * availability is exactly "false". This method never shows a card. Entries with unmatched ids
     * are ignored, and an empty list leaves every card visible.
     */
    private void hideUnavailableServices(){
        // The DialogHelper is used here only for its string helpers, not to show a dialog.
        DialogHelper dialogHelper = new DialogHelper(this);
        ArrayList<String> temp;
        PrivilegePrefs privilegePrefs = new PrivilegePrefs(this);
        temp = privilegePrefs.getPrivileges();
        // Entries are handled one by one. If an id appears twice, any entry reading "false" hides
        // its card.
        for (int i = 0; i < temp.size(); i++) {
            String available = dialogHelper.stripDigits(temp.get(i));
            String currentId = dialogHelper.keepDigits(temp.get(i));
            // Each id maps to exactly one card, as the branches below show. To add a service, add
            // a card field, its findViewById and a branch here.
            if (currentId.equals("237")) {
                if (available.equals("false")) {
                    vezetaCard.setVisibility(View.GONE);
                }
            } else if (currentId.equals("239")) {
                if (available.equals("false")) {
                    fawryPayCard.setVisibility(View.GONE);
                }
            } else if (currentId.equals("238")) {
                if (available.equals("false")) {
                    edf3lyCard.setVisibility(View.GONE);
                }
            } else if (currentId.equals("248")) {
                if (available.equals("false")) {
                    wafrhaCard.setVisibility(View.GONE);
                }
            } else if (currentId.equals("247")) {
                if (available.equals("false")) {
                    linxCard.setVisibility(View.GONE);
                }
            } else if (currentId.equals("249")) {
                if (available.equals("false")) {
                    crossFireCard.setVisibility(View.GONE);
                }
            } else if (currentId.equals("250")) {
                if (available.equals("false")) {
                    wolfteamCard.setVisibility(View.GONE);
                }
            }  else if (currentId.equals("251")) {
                if (available.equals("false")) {
                    concerCard.setVisibility(View.GONE);
                }
            } else if (currentId.equals("252")) {
                if (available.equals("false")) {
                    amazonCard.setVisibility(View.GONE);
                }
            } else if (currentId.equals("253")) {
                if (available.equals("false")) {
                    skypeCard.setVisibility(View.GONE);
                }
            } else if (currentId.equals("254")) {
                if (available.equals("false")) {
                    googlePlayCard.setVisibility(View.GONE);
                }
            } else if (currentId.equals("255")) {
                if (available.equals("false")) {
                    xboxCard.setVisibility(View.GONE);
                }
            } else if (currentId.equals("256")) {
                if (available.equals("false")) {
                    playstationCard.setVisibility(View.GONE);
                }
            } else if (currentId.equals("257")) {
                if (available.equals("false")) {
                    itunesCard.setVisibility(View.GONE);
                }
            } else if (currentId.equals("394")) {
                if (available.equals("false")) {
                    swvlCard.setVisibility(View.GONE);
                }
            } else if (currentId.equals("399")) {
                if (available.equals("false")) {
                    installmentCard.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * This calls setupToolbar at its end, so the toolbar title and privilege filtering run only
     * after every view is found.
     */
    private void findViews() {

        fawryPayCard = findViewById(R.id.fawryPay);
        vezetaCard = findViewById(R.id.vezeta);
        edf3lyCard = findViewById(R.id.edf3ly);
        wafrhaCard = findViewById(R.id.wafrha);
        linxCard = findViewById(R.id.linx);
        crossFireCard = findViewById(R.id.crossFire);
        concerCard = findViewById(R.id.concer);
        amazonCard = findViewById(R.id.amazon);
        wolfteamCard = findViewById(R.id.wolfteam);
        skypeCard = findViewById(R.id.skype);

        googlePlayCard = findViewById(R.id.googlePlay);
        xboxCard = findViewById(R.id.xbox);
        playstationCard = findViewById(R.id.playstation);
        itunesCard = findViewById(R.id.itones);
        swvlCard = findViewById(R.id.swvl);
        installmentCard = findViewById(R.id.installmentInitiative);
        shahidCard = findViewById(R.id.shahidVIP);
        freeFireCard = findViewById(R.id.freeFireCards);

        toolbarTitle = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);

        setupToolbar();
    }

    private void setClickListeners() {

        // The back button returns to Home. Each card gets its own listener class built on this
        // activity.
        backButton.setOnClickListener(new HomeClickListener(this));
        vezetaCard.setOnClickListener(new VezeetaClickListener(this));
        fawryPayCard.setOnClickListener(new FawryPayClickListener(this));
        edf3lyCard.setOnClickListener(new Edf3lyClickListener(this));
        wafrhaCard.setOnClickListener(new WafrhaComClickListener(this));
        linxCard.setOnClickListener(new LinxClickListener(this));
        crossFireCard.setOnClickListener(new CrossFireClickListener(this));
        wolfteamCard.setOnClickListener(new WolfteamClickListener(this));

        concerCard.setOnClickListener(new ConcerClickListener(this));
        amazonCard.setOnClickListener(new AmazonClickListener(this));
        skypeCard.setOnClickListener(new SkypeClickListener(this));

        googlePlayCard.setOnClickListener(new GooglePlayClickListener(this));
        xboxCard.setOnClickListener(new XboxClickListener(this));
        playstationCard.setOnClickListener(new PlaystationClickListener(this));
        itunesCard.setOnClickListener(new ItunesClickListener(this));
        swvlCard.setOnClickListener(new SwvlClickListener(this));
        installmentCard.setOnClickListener(new InstallmentInitiativeClickListener(this));
        shahidCard.setOnClickListener(new ShahidVipClickListener(this));
        freeFireCard.setOnClickListener(new FreeFireCardsClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // prepareActivity is called before setContentView.
        prepareActivity();
        setContentView(R.layout.activity_category_online_payment);

        findViews();
        // Listeners are attached after findViews, because the card fields are null until then.
        setClickListeners();
    }
}
