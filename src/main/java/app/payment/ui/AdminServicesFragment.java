/*
 * A screen that lists administrative services as cards and shows only those the stored client
 * privileges enable. onCreateView inflates the layout and then calls bindViews, which looks up
 * every view and, through setTitle, already runs updateCardVisibility. Next, setClickListeners
 * gives each card its own click-listener object holding this fragment, and updateCardVisibility
 * runs once more. The host passes in the AdminServicesListener through setListener.
 */
package app.payment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.PrivilegePrefs;

public class AdminServicesFragment extends Fragment {

    // Listener interface for admin service card clicks
    public interface AdminServicesListener {
        void onMechanicalDeath();
        void onPassport();
        void onExtractSuccess();
        void onCommercialRegister();
        void onNationalId();
        void onExternalDoc();
        void onAlexandrianId();
        void onFirstBirth();
        void onMechanicalBirth();
        void onMarriage();
        void onDivorce();
    }

    /**
     * Package-private so that click-listener classes in this package, which hold this fragment,
     * can read it. Stays null until setListener is called.
     */
    AdminServicesListener listener;
    private CardView passportCard;
    private CardView extractSuccessCard;
    private CardView commercialRegisterCard;
    private CardView nationalIdCard;
    private CardView externalDocCard;
    private CardView alexandrianIdCard;
    private CardView firstBirthCard;
    private CardView mechanicalBirthCard;
    private CardView marriageCard;
    private CardView divorceCard;
    private CardView mechanicalDeathCard;
    private ImageView backButton;
    private TextView titleText;

    /**
     * Every later step dereferences these fields, so this method must run before setClickListeners
     * or updateCardVisibility, or they throw a NullPointerException.
     */
    private void bindViews(View view) {
        passportCard = (CardView) view.findViewById(R.id.passport);
        extractSuccessCard = (CardView) view.findViewById(R.id.extract_a_success_statement);
        commercialRegisterCard = (CardView) view.findViewById(R.id.Commercial_Register_Extractor);
        nationalIdCard = (CardView) view.findViewById(R.id.National_ID_card);
        externalDocCard = (CardView) view.findViewById(R.id.external_documentation_of_mechanized_birth_certificates);
        alexandrianIdCard = (CardView) view.findViewById(R.id.national_ID_card_Development_of_an_Alexandrian);
        firstBirthCard = (CardView) view.findViewById(R.id.first_birth_certificate);
        mechanicalBirthCard = (CardView) view.findViewById(R.id.mechanical_birth_certificate);
        marriageCard = (CardView) view.findViewById(R.id.mechanical_marriage_certificate);
        divorceCard = (CardView) view.findViewById(R.id.mechanical_divorce_certificate);
        mechanicalDeathCard = (CardView) view.findViewById(R.id.mechanical_death_certificate);
        backButton = (ImageView) view.findViewById(R.id.back);
        titleText = (TextView) view.findViewById(R.id.titleToolbar);
        setTitle();
    }

    /**
     * Because this is called from bindViews, card visibility is first applied while the views are
     * being bound, before any click listener is attached.
     */
    private void setTitle() {
        titleText.setText(getResources().getString(R.string.adminstrative_services));
        updateCardVisibility();
    }

    // Shows the cards of the services whose stored privilege is "true".
    // The service ID is made of the digits in the privilege key.
    private void updateCardVisibility() {
        DialogHelper dialogHelper = new DialogHelper(getActivity());
        PrivilegePrefs clientPrivileges = new PrivilegePrefs(getActivity());
        ArrayList<String> privilegeList = clientPrivileges.getPrivileges();
        for (int i = 0; i < privilegeList.size(); i++) {
            String value = dialogHelper.stripDigits(privilegeList.get(i));
            // All digits in the entry are joined, wherever they sit, so digits split by letters
            // such as "1a2" still give "12".
            String serviceId = privilegeList.get(i).replaceAll("[^0-9]", "");
            if (serviceId.equals("11") && value.equals("true")) {
                passportCard.setVisibility(View.VISIBLE);
            } else if (serviceId.equals("12") && value.equals("true")) {
                commercialRegisterCard.setVisibility(View.VISIBLE);
            } else if (serviceId.equals("13") && value.equals("true")) {
                mechanicalDeathCard.setVisibility(View.VISIBLE);
            } else if (serviceId.equals("14") && value.equals("true")) {
                divorceCard.setVisibility(View.VISIBLE);
            } else if (serviceId.equals("15") && value.equals("true")) {
                externalDocCard.setVisibility(View.VISIBLE);
            } else if (serviceId.equals("16") && value.equals("true")) {
                extractSuccessCard.setVisibility(View.VISIBLE);
            } else if (serviceId.equals("18") && value.equals("true")) {
                firstBirthCard.setVisibility(View.VISIBLE);
            } else if (serviceId.equals("19") && value.equals("true")) {
                marriageCard.setVisibility(View.VISIBLE);
            } else if (serviceId.equals("20") && value.equals("true")) {
                mechanicalBirthCard.setVisibility(View.VISIBLE);
            } else if (serviceId.equals("21") && value.equals("true")) {
                nationalIdCard.setVisibility(View.VISIBLE);
            } else if (serviceId.equals("22") && value.equals("true")) {
                alexandrianIdCard.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Must run after bindViews, because it calls setOnClickListener on each looked-up view.
     */
    private void setClickListeners() {
        backButton.setOnClickListener(new HomeClickListener(this));
        passportCard.setOnClickListener(new MenuResetClickListener(this));
        extractSuccessCard.setOnClickListener(new MenuHelpClickListener(this));
        commercialRegisterCard.setOnClickListener(new MenuZeroClickListener(this));
        nationalIdCard.setOnClickListener(new MenuEnterClickListener(this));
        externalDocCard.setOnClickListener(new MenuStartClickListener(this));
        alexandrianIdCard.setOnClickListener(new MenuExitClickListener(this));
        firstBirthCard.setOnClickListener(new FirstBirthCardClickListener(this));
        mechanicalBirthCard.setOnClickListener(new MechanicalBirthCardClickListener(this));
        marriageCard.setOnClickListener(new ForwardClickListener(this));
        divorceCard.setOnClickListener(new DivorceCardClickListener(this));
        mechanicalDeathCard.setOnClickListener(new ReloadClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.frg_adminstrative_services, container, false);
        bindViews(rootView);
        setClickListeners();
        // Runs after the listeners are attached. Since visibility only ever moves to VISIBLE, it
        // gives the same result as the pass already made inside bindViews.
        updateCardVisibility();
        return rootView;
    }

    public void setListener(AdminServicesListener listener) {
        this.listener = listener;
    }
}
