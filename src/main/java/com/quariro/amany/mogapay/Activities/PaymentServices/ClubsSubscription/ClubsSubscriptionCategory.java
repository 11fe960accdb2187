/*
 * Shows the clubs-subscription category screen: a set of CardViews, one per service, each wired to
 * its own click handler, plus a back button. onCreate inflates the layout, bindViews looks up
 * every view and then calls initTitle, which sets the toolbar title and runs hideDisabledServices;
 * setListeners runs last. hideDisabledServices reads the stored privilege list through
 * PrivilegePrefs and removes the card of each service whose entry is marked "false", so the
 * visible set depends on the saved privileges.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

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

public class ClubsSubscriptionCategory extends BaseActivity {
    /**
     * One CardView per service; hideDisabledServices ties each to a numeric code string, for
     * example doctorsSyndicateCard to "318" and dentalAssociationCard to "407".
     */
    private CardView doctorsSyndicateCard;
    private CardView pharmacistsSubscriptionCard;
    private CardView lawyersSyndicateCard;
    private CardView shootingClubDokkiCard;
    private CardView shootingClubKatameyaCard;
    private CardView smoushaClubCard;
    private CardView olympicClubCard;
    private CardView yachtClubCard;
    private CardView maadiClubCard;
    private CardView jazeeraSportsCard;
    private CardView zohourFifthCard;
    private CardView zohourNasrCityCard;
    private CardView medicalServicesCard;
    private CardView medicalCoursesCard;
    private CardView shamsSportsCard;
    private CardView medicalTreatmentCard;
    private CardView pharmacistsSyndicateCard;
    private CardView veterinariansCard;
    private CardView dentalAssociationCard;
    private TextView titleText;
    private ImageView backButton;

    /**
     * Runs from the end of bindViews, after titleText and every card field are assigned;
     * hideDisabledServices dereferences those fields, so calling this earlier would throw a
     * NullPointerException.
     */
    private void initTitle() {
        this.titleText.setText(getResources().getString(R.string.clubsSubscription));
        hideDisabledServices();
    }

    /**
     * Visibility is only ever set to GONE here, never back to VISIBLE, so a card hidden by any
     * entry stays hidden even if another entry for the same code differs; an empty privilege list
     * hides nothing and leaves the layout defaults.
     */
    private void hideDisabledServices() {
        DialogHelper dialogHelper = new DialogHelper(this);
        PrivilegePrefs prefs = new PrivilegePrefs(this);
        // The list is read once per onCreate; privileges saved later take effect only when the
        // activity is created again.
        ArrayList<String> privileges = prefs.getPrivileges();
        // Hide the card of every service whose privilege is "false"
        for (int i = 0; i < privileges.size(); i++) {
            // Each entry is read twice: stripDigits of the entry is compared against "false" and
            // keepDigits of the same entry against the service codes below.
            String status = dialogHelper.stripDigits(privileges.get(i));
            String codeName = dialogHelper.keepDigits(privileges.get(i));
            // A card is hidden only when both parts match: for an entry whose keepDigits result is
            // "320" and stripDigits result is "false", lawyersSyndicateCard becomes GONE; "320"
            // with any other status, or an unlisted code such as "333", changes nothing.
            if (codeName.equals("318") && status.equals("false")) {
                this.doctorsSyndicateCard.setVisibility(View.GONE);
            } else if (codeName.equals("319") && status.equals("false")) {
                this.pharmacistsSubscriptionCard.setVisibility(View.GONE);
            } else if (codeName.equals("320") && status.equals("false")) {
                this.lawyersSyndicateCard.setVisibility(View.GONE);
            } else if (codeName.equals("321") && status.equals("false")) {
                this.shootingClubDokkiCard.setVisibility(View.GONE);
            } else if (codeName.equals("322") && status.equals("false")) {
                this.shootingClubKatameyaCard.setVisibility(View.GONE);
            } else if (codeName.equals("323") && status.equals("false")) {
                this.smoushaClubCard.setVisibility(View.GONE);
            } else if (codeName.equals("324") && status.equals("false")) {
                this.olympicClubCard.setVisibility(View.GONE);
            } else if (codeName.equals("325") && status.equals("false")) {
                this.yachtClubCard.setVisibility(View.GONE);
            } else if (codeName.equals("326") && status.equals("false")) {
                this.maadiClubCard.setVisibility(View.GONE);
            } else if (codeName.equals("327") && status.equals("false")) {
                this.jazeeraSportsCard.setVisibility(View.GONE);
            } else if (codeName.equals("329") && status.equals("false")) {
                this.zohourFifthCard.setVisibility(View.GONE);
            } else if (codeName.equals("330") && status.equals("false")) {
                this.zohourNasrCityCard.setVisibility(View.GONE);
            } else if (codeName.equals("331") && status.equals("false")) {
                this.medicalServicesCard.setVisibility(View.GONE);
            } else if (codeName.equals("332") && status.equals("false")) {
                this.medicalCoursesCard.setVisibility(View.GONE);
            } else if (codeName.equals("328") && status.equals("false")) {
                this.shamsSportsCard.setVisibility(View.GONE);
            } else if (codeName.equals("404") && status.equals("false")) {
                this.medicalTreatmentCard.setVisibility(View.GONE);
            } else if (codeName.equals("405") && status.equals("false")) {
                this.pharmacistsSyndicateCard.setVisibility(View.GONE);
            } else if (codeName.equals("406") && status.equals("false")) {
                this.veterinariansCard.setVisibility(View.GONE);
            } else if (codeName.equals("407") && status.equals("false")) {
                this.dentalAssociationCard.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The casts assume the layout declares these ids with these widget types, otherwise a
     * ClassCastException is raised here; an id absent from the layout gives null, and the later
     * setVisibility or setOnClickListener call on it fails.
     */
    private void bindViews() {
        this.doctorsSyndicateCard = (CardView) findViewById(R.id.doctors_syndicate_subscription);
        this.pharmacistsSubscriptionCard = (CardView) findViewById(R.id.pharmacists_syndicate_subscription);
        this.lawyersSyndicateCard = (CardView) findViewById(R.id.lawyers_syndicate);
        this.shootingClubDokkiCard = (CardView) findViewById(R.id.shooting_club_dokki);
        this.shootingClubKatameyaCard = (CardView) findViewById(R.id.shooting_club_Katameya);
        this.smoushaClubCard = (CardView) findViewById(R.id.smouha_club_subscriptions_service);
        this.olympicClubCard = (CardView) findViewById(R.id.subscriptions_egyptian_olympic_club);
        this.yachtClubCard = (CardView) findViewById(R.id.yacht_club_subscriptions);
        this.maadiClubCard = (CardView) findViewById(R.id.maadi_club_subscriptions);
        this.jazeeraSportsCard = (CardView) findViewById(R.id.jazeera_sports_club_subscriptions_service);
        this.zohourFifthCard = (CardView) findViewById(R.id.zohour_sports_club_Fifth);
        this.zohourNasrCityCard = (CardView) findViewById(R.id.zohour_sports_club_nasr_city);
        this.medicalServicesCard = (CardView) findViewById(R.id.medical_syndicate_services);
        this.medicalCoursesCard = (CardView) findViewById(R.id.medical_syndicate_cources);
        this.shamsSportsCard = (CardView) findViewById(R.id.collecting_Shams_sports_club_subscriptions);
        this.dentalAssociationCard = (CardView) findViewById(R.id.dentalAssociation);
        this.medicalTreatmentCard = (CardView) findViewById(R.id.medicalProfessionsTreatmentProject);
        this.pharmacistsSyndicateCard = (CardView) findViewById(R.id.pharmacistsSyndicate);
        this.veterinariansCard = (CardView) findViewById(R.id.veterinariansSyndicate);
        this.titleText = (TextView) findViewById(R.id.titleToolbar);
        this.backButton = (ImageView) findViewById(R.id.back);
        initTitle();
    }

    /**
     * Each handler receives this activity; this must run after bindViews, since every view field
     * used here is still null before it.
     */
    private void setListeners() {
        this.doctorsSyndicateCard.setOnClickListener(new DoctorsSyndicateSubscriptionClickListener(this));
        this.pharmacistsSubscriptionCard.setOnClickListener(new PharmacistsSyndicateSubscriptionClickListener(this));
        this.lawyersSyndicateCard.setOnClickListener(new LawyersSyndicateClickListener(this));
        this.shootingClubDokkiCard.setOnClickListener(new ShootingClubDokkiClickListener(this));
        this.shootingClubKatameyaCard.setOnClickListener(new ShootingClubKatameyaClickListener(this));
        this.smoushaClubCard.setOnClickListener(new SmouhaClubSubscriptionsClickListener(this));
        this.olympicClubCard.setOnClickListener(new EgyptianOlympicClubClickListener(this));
        this.yachtClubCard.setOnClickListener(new YachtClubClickListener(this));
        this.maadiClubCard.setOnClickListener(new SmouhaClubSubscriptionsServiceClickListener(this));
        this.jazeeraSportsCard.setOnClickListener(new JazeeraSportsClubClickListener(this));
        this.shamsSportsCard.setOnClickListener(new ShamsSportsClubClickListener(this));
        this.zohourFifthCard.setOnClickListener(new ZohourSportsClubFifthClickListener(this));
        this.zohourNasrCityCard.setOnClickListener(new ZohourNasrCityClickListener(this));
        this.medicalServicesCard.setOnClickListener(new MedicalSyndicateServicesClickListener(this));
        this.medicalCoursesCard.setOnClickListener(new MedicalSyndicateCoursesClickListener(this));
        this.backButton.setOnClickListener(new HomeNavigationClickListener(this));
        this.medicalTreatmentCard.setOnClickListener(new MedicalProfessionsTreatmentClickListener(this));
        this.pharmacistsSyndicateCard.setOnClickListener(new PharmacistsSyndicateClickListener(this));
        this.veterinariansCard.setOnClickListener(new VeterinariansSyndicateClickListener(this));
        this.dentalAssociationCard.setOnClickListener(new DentalAssociationClickListener(this));
    }

    /**
     * The layout must be inflated before bindViews can find views, and bindViews, which also hides
     * disabled cards, must finish before setListeners attaches click handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clubs_subscription_category);
        bindViews();
        setListeners();
    }
}
