/*
 * Donations menu screen: it inflates a layout of service cards, gives each card its own click
 * listener, then hides each card whose privilege flag is stored as "false". Most listeners do no
 * work themselves and call back through the package-visible callback field, so setCallback has to
 * run before the user can tap a card; some, such as OrmanTwoClickListener, start
 * KhalesServiceEnquiry directly instead. Card visibility is decided once, in onCreateView, from
 * PrivilegePrefs.
 */
package app.payment.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.PrivilegePrefs;

import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class DonationsFragment extends androidx.fragment.app.Fragment {
    private TextView titleView;
    private ImageView backView;
    /**
     * One card per donation service; hideUnavailableCards maps each of these 21 cards to one
     * privilege code, 21 codes in all.
     */
    private CardView foodBankCard, liveEgyptCard, beitZakahCard,
            hospital25Card, hospital500Card, oncologyInstituteCard,
            ammarLandCard, aboRayashCard, zewailCityCard,
            ainShamsHospitalCard, liverFoundationCard, nourFoundationCard,
            magdyYaqoubFoundationCard, bankAlshefaCard, reslaClubCard,
            masrAl5eerCard, oncologyInstitute777Card, ormanDonation1Card,
            ormanDonation2Card, masrElKhair1Card, masrElKhair2Card;

    /**
     * Package-private so the click listeners in this package can read it; stays null until
     * setCallback runs.
     */
    DonationListener callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.frg_donations, container, false);

        titleView = rootView.findViewById(R.id.titleToolbar);
        backView = rootView.findViewById(R.id.back);

        foodBankCard = rootView.findViewById(R.id.foodBank);
        liveEgyptCard = rootView.findViewById(R.id.liveEgypt);
        beitZakahCard = rootView.findViewById(R.id.beitZakah);
        hospital25Card = rootView.findViewById(R.id.hospital_25);
        hospital500Card = rootView.findViewById(R.id.hospital_500);
        oncologyInstituteCard = rootView.findViewById(R.id.oncology_institute);
        ammarLandCard = rootView.findViewById(R.id.ammar_land);
        aboRayashCard = rootView.findViewById(R.id.abo_rayash);
        zewailCityCard = rootView.findViewById(R.id.zewail_city);
        ainShamsHospitalCard = rootView.findViewById(R.id.hospital_ainShams);
        liverFoundationCard = rootView.findViewById(R.id.liver_foundation);
        nourFoundationCard = rootView.findViewById(R.id.nour_foundation);
        magdyYaqoubFoundationCard = rootView.findViewById(R.id.magdyYaqoub_foundation);
        bankAlshefaCard = rootView.findViewById(R.id.bank_alshefa);
        reslaClubCard = rootView.findViewById(R.id.resla_club);
        masrAl5eerCard = rootView.findViewById(R.id.masr_al5eer);
        oncologyInstitute777Card = rootView.findViewById(R.id.oncology_institute_777);
        ormanDonation1Card = rootView.findViewById(R.id.OrmanDonation1);
        ormanDonation2Card = rootView.findViewById(R.id.OrmanDonation2);
        masrElKhair1Card = rootView.findViewById(R.id.MasrElKhair1);
        masrElKhair2Card = rootView.findViewById(R.id.MasrElKhair2);

        titleView.setText(getResources().getString(R.string.Donations));

        // Listeners are bound before hiding, so a hidden card still holds its listener; GONE
        // removes it from layout and touch rather than unbinding it.
        bindClickListeners();
        hideUnavailableCards();

        return rootView;
    }

    /**
     * Each listener gets this fragment rather than a callback, so callback and resources are read
     * at click time, not at bind time.
     */
    private void bindClickListeners() {
        backView.setOnClickListener(new HomeClickListener(this));
        foodBankCard.setOnClickListener(new FoodBankClickListener(this));
        liveEgyptCard.setOnClickListener(new LiveEgyptClickListener(this));
        beitZakahCard.setOnClickListener(new BeitZakahClickListener(this));
        hospital25Card.setOnClickListener(new Hospital25ClickListener(this));
        hospital500Card.setOnClickListener(new Hospital500ClickListener(this));
        oncologyInstituteCard.setOnClickListener(new OncologyInstituteClickListener(this));
        ammarLandCard.setOnClickListener(new AmmarLandClickListener(this));
        aboRayashCard.setOnClickListener(new AboRayashClickListener(this));
        zewailCityCard.setOnClickListener(new ZewailCityListener(this));
        ainShamsHospitalCard.setOnClickListener(new HospitalAinShamsListener(this));
        liverFoundationCard.setOnClickListener(new LiverFoundationListener(this));
        nourFoundationCard.setOnClickListener(new NourFoundationListener(this));
        magdyYaqoubFoundationCard.setOnClickListener(new MagdyYaqoubListener(this));
        bankAlshefaCard.setOnClickListener(new BankAlshefaListener(this));
        reslaClubCard.setOnClickListener(new ReslaClubListener(this));
        masrAl5eerCard.setOnClickListener(new MasrAl5eerListener(this));
        oncologyInstitute777Card.setOnClickListener(new OncologyInstituteListener(this));
        ormanDonation1Card.setOnClickListener(new OrmanServiceListener(this));
        ormanDonation2Card.setOnClickListener(new OrmanTwoClickListener(this));
        masrElKhair1Card.setOnClickListener(new MasrElKhairOneClickListener(this));
        masrElKhair2Card.setOnClickListener(new MasrElKhairTwoClickListener(this));
    }

    // Hides the card of every service whose stored flag is "false".
    private void hideUnavailableCards() {
        // Both helpers are built from the host activity, so this must run while the fragment is
        // attached.
        PrivilegePrefs prefs = new PrivilegePrefs(getActivity());
        DialogHelper helper = new DialogHelper(getActivity());
        ArrayList<String> entries = prefs.getPrivileges();
        String value;
        String code;
        // Every entry runs through the whole chain; an entry whose code is not listed, or whose
        // value is anything but "false", changes nothing, and no card is ever made visible again
        // here.
        for (int i = 0; i < entries.size(); i++) {
            // value is whatever DialogHelper.stripDigits returns for the entry; only an exact
            // "false" hides a card.
            value = helper.stripDigits(entries.get(i));
            // code keeps only the digits, wherever they sit: "173false" gives "173", and "1a7b3"
            // also gives "173".
            code = entries.get(i).replaceAll("[^0-9]", "");
            // Example: entry "28false" yields code "28"; if value is "false" the food bank card
            // goes GONE and no later branch is tried for that entry.
            if (code.equals("28") && value.equals("false")) {
                foodBankCard.setVisibility(View.GONE);
            } else if (code.equals("29") && value.equals("false")) {
                liveEgyptCard.setVisibility(View.GONE);
            } else if (code.equals("30") && value.equals("false")) {
                beitZakahCard.setVisibility(View.GONE);
            } else if (code.equals("169") && value.equals("false")) {
                hospital25Card.setVisibility(View.GONE);
            } else if (code.equals("170") && value.equals("false")) {
                hospital500Card.setVisibility(View.GONE);
            } else if (code.equals("171") && value.equals("false")) {
                oncologyInstituteCard.setVisibility(View.GONE);
            } else if (code.equals("172") && value.equals("false")) {
                ammarLandCard.setVisibility(View.GONE);
            } else if (code.equals("173") && value.equals("false")) {
                aboRayashCard.setVisibility(View.GONE);
            } else if (code.equals("174") && value.equals("false")) {
                zewailCityCard.setVisibility(View.GONE);
            } else if (code.equals("175") && value.equals("false")) {
                ainShamsHospitalCard.setVisibility(View.GONE);
            } else if (code.equals("176") && value.equals("false")) {
                liverFoundationCard.setVisibility(View.GONE);
            } else if (code.equals("177") && value.equals("false")) {
                nourFoundationCard.setVisibility(View.GONE);
            } else if (code.equals("178") && value.equals("false")) {
                magdyYaqoubFoundationCard.setVisibility(View.GONE);
            } else if (code.equals("179") && value.equals("false")) {
                bankAlshefaCard.setVisibility(View.GONE);
            } else if (code.equals("180") && value.equals("false")) {
                reslaClubCard.setVisibility(View.GONE);
            } else if (code.equals("181") && value.equals("false")) {
                masrAl5eerCard.setVisibility(View.GONE);
            } else if (code.equals("182") && value.equals("false")) {
                oncologyInstitute777Card.setVisibility(View.GONE);
            } else if (code.equals("455") && value.equals("false")) {
                ormanDonation1Card.setVisibility(View.GONE);
            } else if (code.equals("456") && value.equals("false")) {
                ormanDonation2Card.setVisibility(View.GONE);
            } else if (code.equals("457") && value.equals("false")) {
                masrElKhair1Card.setVisibility(View.GONE);
            } else if (code.equals("458") && value.equals("false")) {
                masrElKhair2Card.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Must be called before any card is tapped, since most listeners read callback on click.
     */
    public void setCallback(DonationListener callback) {
        this.callback = callback;
    }

    /**
     * The cards in this fragment always pass hasChildren as false to onDonationSelected.
     */
    public interface DonationListener {
        void onFoodBankSelected();
        /**
         * id is the card's privilege code as a string, for example "173" for Abo Rayash; title is
         * read from string resources.
         */
        void onDonationSelected(String id, String title, Boolean hasChildren);
        void onServiceSelected(String id, String title, Boolean hasChildren);
        void onBeitZakahSelected();
        void onLiveEgyptSelected();
    }
}
