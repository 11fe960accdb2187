/*
 * Installments category screen that shows one card per installment provider. On creation it finds
 * every card and hides those the stored privileges turn off. It then gives each card its own click
 * listener, and the back button gets a home navigation listener. Privileges are read only once
 * here, so a change to them shows only the next time the screen is created.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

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

public class InstallmentsCategory extends BaseActivity {

    // ImageView/TextView views
    private ImageView backButton;
    /**
     * Filled by findViews; setupToolbar writes the screen title into it.
     */
    private TextView titleToolbar;

    // CardView views
    private CardView contactCarFinanceCard;
    /**
     * These cards, and the car finance card above them, stay null until findViews runs, so nothing
     * earlier in onCreate may touch them.
     */
    private CardView ruralWomenAchievementsCard;
    private CardView moneyFellowsCard;
    private CardView instantFinancingExpressCard;
    private CardView developmentIdeaAssociationCard;
    private CardView nagJamadiBusinessmenCard;
    private CardView sigdaDevelopmentAssociationCard;
    private CardView eveFoundationAchievementsFutureCard;
    private CardView businessLineCollectionsCard;
    private CardView acidLoansCard;
    private CardView smallEnterprisesPortSaidCard;
    private CardView assiutBusinesswomenCard;
    private CardView collectionAssiutAssociationCard;
    private CardView tamwelyCompanyCard;
    private CardView egyptianFinanceCorporationCard;
    private CardView alexBankInstallmentsCard;
    private CardView aswanBusinessmenCard;
    private CardView babRizkBeautifulCard;
    private CardView sohagAssociationCard;
    private CardView theYouthEgyptMinyaCard;
    private CardView installmentsHopeCard;
    private CardView futureBusinesswomenCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before findViews, because every findViewById call looks up ids in
        // it. setClickListeners runs last, on the views already found.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_installments);

        // findViews also sets the title and applies privileges, so which cards are visible is
        // settled before any listener exists.
        findViews();
        // Listeners are attached even to hidden cards. A card set to GONE is not drawn, so a tap
        // never reaches its listener.
        setClickListeners();
    }

    // ---------------------------------------------------------------------
    // View Initialization
    // ---------------------------------------------------------------------

    private void findViews() {
        // Every id must exist in the layout. A missing id leaves its field null, and the later
        // setOnClickListener call on that field throws.
        contactCarFinanceCard = findViewById(R.id.contactCarFinance);
        ruralWomenAchievementsCard = findViewById(R.id.ruralWomenAchievements);
        moneyFellowsCard = findViewById(R.id.moneyFellows);
        instantFinancingExpressCard = findViewById(R.id.instantFinancingExpress);
        developmentIdeaAssociationCard = findViewById(R.id.developmentIdeaAssociation);
        nagJamadiBusinessmenCard = findViewById(R.id.nagJamadiBusinessmen);
        sigdaDevelopmentAssociationCard = findViewById(R.id.sigdaDevelopmentAssociation);
        eveFoundationAchievementsFutureCard = findViewById(R.id.eveFoundationAchievementsFuture);
        businessLineCollectionsCard = findViewById(R.id.businessLineCollections);
        acidLoansCard = findViewById(R.id.acidLoans);
        smallEnterprisesPortSaidCard = findViewById(R.id.smallEnterprisesPortSaid);
        assiutBusinesswomenCard = findViewById(R.id.assiutBusinesswomen);
        collectionAssiutAssociationCard = findViewById(R.id.collectionAssiutAssociation);
        tamwelyCompanyCard = findViewById(R.id.tamwelyCompany);
        egyptianFinanceCorporationCard = findViewById(R.id.egyptianFinanceCorporation);
        alexBankInstallmentsCard = findViewById(R.id.alexBankInstallments);
        aswanBusinessmenCard = findViewById(R.id.aswanBusinessmen);
        babRizkBeautifulCard = findViewById(R.id.babRizkBeautiful);
        sohagAssociationCard = findViewById(R.id.sohagAssociation);
        theYouthEgyptMinyaCard = findViewById(R.id.theYouthEgyptMinya);
        installmentsHopeCard = findViewById(R.id.installmentsHope);
        futureBusinesswomenCard = findViewById(R.id.futureBusinesswomen);

        titleToolbar = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);

        // setupToolbar, and through it the privilege check, runs only after all cards are
        // assigned. Moving it earlier would make hideUnavailableCards call setVisibility on null
        // fields.
        setupToolbar();
    }

    private void setupToolbar() {
        // Card hiding is chained after the title here, so any caller of setupToolbar also applies
        // privileges.
        titleToolbar.setText(getResources().getString(R.string.installments));
        hideUnavailableCards();
    }

    /**
     * Hides cards based on user privileges
     */
    private void hideUnavailableCards() {
        // The DialogHelper is made only for its stripDigits and keepDigits helpers; no dialog is
        // shown from it here.
        DialogHelper loadingHelper = new DialogHelper(this);
        PrivilegePrefs privilegePrefs = new PrivilegePrefs(this);
        // Each privilege entry holds a system code and a status in one string. An empty list hides
        // nothing and leaves every card visible.
        ArrayList<String> privilegeList = privilegePrefs.getPrivileges();

        // The loop walks the list by index. Each entry is split into status and code before
        // matching, and the first matching branch ends the check for that entry.
        for(int i = 0; i < privilegeList.size(); i++){
            // For an entry whose keepDigits part is "521" and whose stripDigits part is "false",
            // the first branch hides the rural women card. The same code with any other status,
            // such as "true", leaves the card visible.
            String currentStatus = loadingHelper.stripDigits(privilegeList.get(i));
            String currentSystemCode = loadingHelper.keepDigits(privilegeList.get(i));

            // Codes 521 to 528 and 534 to 546 each map to exactly one card, while codes 529 to 533
            // and any unknown code match no branch. Because setVisibility(GONE) can be repeated,
            // duplicate entries give the same result. A card hidden once is never shown again by
            // this loop.
            if (currentSystemCode.equals("521") && currentStatus.equals("false")) {
                ruralWomenAchievementsCard.setVisibility(View.GONE);
            } else if (currentSystemCode.equals("522") && currentStatus.equals("false")) {
                moneyFellowsCard.setVisibility(View.GONE);
            } else if (currentSystemCode.equals("523") && currentStatus.equals("false")) {
                instantFinancingExpressCard.setVisibility(View.GONE);
            } else if (currentSystemCode.equals("524") && currentStatus.equals("false")) {
                developmentIdeaAssociationCard.setVisibility(View.GONE);
            } else if (currentSystemCode.equals("525") && currentStatus.equals("false")) {
                nagJamadiBusinessmenCard.setVisibility(View.GONE);
            } else if (currentSystemCode.equals("526") && currentStatus.equals("false")) {
                sigdaDevelopmentAssociationCard.setVisibility(View.GONE);
            } else if (currentSystemCode.equals("527") && currentStatus.equals("false")) {
                eveFoundationAchievementsFutureCard.setVisibility(View.GONE);
            } else if (currentSystemCode.equals("528") && currentStatus.equals("false")) {
                businessLineCollectionsCard.setVisibility(View.GONE);
            } else if (currentSystemCode.equals("534") && currentStatus.equals("false")) {
                acidLoansCard.setVisibility(View.GONE);
            } else if (currentSystemCode.equals("535") && currentStatus.equals("false")) {
                smallEnterprisesPortSaidCard.setVisibility(View.GONE);
            } else if (currentSystemCode.equals("536") && currentStatus.equals("false")) {
                assiutBusinesswomenCard.setVisibility(View.GONE);
            } else if (currentSystemCode.equals("537") && currentStatus.equals("false")) {
                collectionAssiutAssociationCard.setVisibility(View.GONE);
            } else if (currentSystemCode.equals("538") && currentStatus.equals("false")) {
                tamwelyCompanyCard.setVisibility(View.GONE);
            } else if (currentSystemCode.equals("539") && currentStatus.equals("false")) {
                egyptianFinanceCorporationCard.setVisibility(View.GONE);
            } else if (currentSystemCode.equals("540") && currentStatus.equals("false")) {
                alexBankInstallmentsCard.setVisibility(View.GONE);
            } else if (currentSystemCode.equals("541") && currentStatus.equals("false")) {
                aswanBusinessmenCard.setVisibility(View.GONE);
            } else if (currentSystemCode.equals("542") && currentStatus.equals("false")) {
                babRizkBeautifulCard.setVisibility(View.GONE);
            } else if (currentSystemCode.equals("543") && currentStatus.equals("false")) {
                sohagAssociationCard.setVisibility(View.GONE);
            } else if (currentSystemCode.equals("544") && currentStatus.equals("false")) {
                theYouthEgyptMinyaCard.setVisibility(View.GONE);
            } else if (currentSystemCode.equals("545") && currentStatus.equals("false")) {
                installmentsHopeCard.setVisibility(View.GONE);
            } else if (currentSystemCode.equals("546") && currentStatus.equals("false")) {
                futureBusinesswomenCard.setVisibility(View.GONE);
            }
        }
    }

    // ---------------------------------------------------------------------
    // Click Listeners
    // ---------------------------------------------------------------------

    /**
     * Registers all click listeners below
     */
    private void setClickListeners() {
        // Each listener is handed this activity; what opens on a tap is decided inside that
        // listener.
        backButton.setOnClickListener(new HomeNavigationListener(this));
        ruralWomenAchievementsCard.setOnClickListener(new RuralWomenAchievementsListener(this));
        moneyFellowsCard.setOnClickListener(new MoneyFellowsListener(this));
        instantFinancingExpressCard.setOnClickListener(new InstantFinancingExpressListener(this));
        developmentIdeaAssociationCard.setOnClickListener(new DevelopmentIdeaAssociationListener(this));
        nagJamadiBusinessmenCard.setOnClickListener(new NagJamadiBusinessmenListener(this));
        sigdaDevelopmentAssociationCard.setOnClickListener(new SigdaDevelopmentAssociationListener(this));
        eveFoundationAchievementsFutureCard.setOnClickListener(new EveFoundationAchievementsFutureListener(this));
        businessLineCollectionsCard.setOnClickListener(new BusinessLineCollectionsListener(this));
        // The car finance card gets a listener like the others, even though no privilege code
        // hides it.
        contactCarFinanceCard.setOnClickListener(new CarFinanceClickListener(this));
        acidLoansCard.setOnClickListener(new AcidLoansClickListener(this));
        smallEnterprisesPortSaidCard.setOnClickListener(new SmallEnterprisesListener(this));
        assiutBusinesswomenCard.setOnClickListener(new AssiutBusinesswomenListener(this));
        collectionAssiutAssociationCard.setOnClickListener(new CollectionAssiutAssociationListener(this));
        tamwelyCompanyCard.setOnClickListener(new TamwelyCompanyListener(this));
        egyptianFinanceCorporationCard.setOnClickListener(new EgyptianFinanceCorporationListener(this));
        alexBankInstallmentsCard.setOnClickListener(new AlexBankInstallmentsListener(this));
        aswanBusinessmenCard.setOnClickListener(new AswanBusinessmenListener(this));
        babRizkBeautifulCard.setOnClickListener(new BabRizkBeautifulListener(this));
        sohagAssociationCard.setOnClickListener(new SohagAssociationListener(this));
        // A second setOnClickListener on the same view replaces the first, so only
        // SohagAssociationRepeatListener handles taps on the Sohag card.
        sohagAssociationCard.setOnClickListener(new SohagAssociationRepeatListener(this));
        theYouthEgyptMinyaCard.setOnClickListener(new TheYouthEgyptMinyaListener(this));
        installmentsHopeCard.setOnClickListener(new InstallmentsHopeListener(this));
        // This is the last card registered. A card added to the layout needs a field, a lookup in
        // findViews, a privilege branch if one applies, and a listener here.
        futureBusinesswomenCard.setOnClickListener(new FutureBusinesswomenListener(this));
    }

}
