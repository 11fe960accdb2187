/*
 * Shows two cards that open CategoryEductionMinistry and CategoryHigherEduction, plus a back
 * button that opens Home. onCreate inflates the layout and calls bindViews, which looks up the
 * views and then calls bindTitle to set the title and run applyCardVisibility. bindListeners then
 * attaches one listener object per view. A card is hidden when the number of 'false' privilege
 * entries for its group equals the size of that group. The counters are instance fields, so they
 * start at zero for each new activity.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education;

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

public class CategoryEduction extends BaseActivity {

    private CardView ministryCard, higherEducationCard;
    private TextView titleView;
    private ImageView backButton;
    /**
     * Counts the 'false' entries that match any of the six codes in the first three branches of
     * applyCardVisibility.
     */
    private int disabledHigherCount = 0;
    /**
     * Counts the 'false' entries that match any of the nineteen codes in the last branch. The same
     * codes drive the cards in CategoryEductionMinistry.
     */
    private int disabledMinistryCount = 0;

    private void bindTitle() {
        titleView.setText(getResources().getString(R.string.eduction));
        // Runs here, after bindViews has assigned both cards, because applyCardVisibility calls
        // setVisibility on them.
        applyCardVisibility();
    }

    /**
     * Counts the disabled services of each group from the locally stored
     * privilege list and hides a group's card once all of its services are disabled.
     */
    private void applyCardVisibility() {
        PrivilegePrefs prefs = new PrivilegePrefs(this);
        ArrayList<String> privileges = prefs.getPrivileges();
        DialogHelper dialogHelper = new DialogHelper(this);
        for (int i = 0; i < privileges.size(); i++) {
            String status = dialogHelper.stripDigits(privileges.get(i));
            // Keeps only the digits of the entry, joined in order, so an entry like 'false280'
            // gives '280'. The status comes from DialogHelper.stripDigits on the same entry.
            String code = privileges.get(i).replaceAll("[^0-9]", "");
            if (code.equals("280") && status.equals("false")) {
                disabledHigherCount++;
            } else if (code.equals("334") && status.equals("false")) {
                disabledHigherCount++;
            } else if (code.equals("337") || code.equals("508")
                    || code.equals("336") || code.equals("335")) {
                if (status.equals("false"))
                    disabledHigherCount++;
            } else if (code.equals("346") || code.equals("345")
                    || code.equals("344") || code.equals("343") || code.equals("342")
                    || code.equals("341") || code.equals("340") || code.equals("339")
                    || code.equals("338") || code.equals("258") || code.equals("217")
                    || code.equals("474") || code.equals("484") || code.equals("557") || code.equals("558")
                    || code.equals("559") || code.equals("560") || code.equals("561") || code.equals("562")) {
                if (status.equals("false"))
                    disabledMinistryCount++;
            }
        }
        // 6 and 19 equal the number of codes listed for each group. With one entry per code, a
        // card is hidden only when all of its codes are 'false'. Cards are only ever hidden here,
        // never made visible.
        if (disabledHigherCount == 6)
            higherEducationCard.setVisibility(View.GONE);
        if (disabledMinistryCount == 19)
            ministryCard.setVisibility(View.GONE);
    }

    private void bindViews() {
        ministryCard = findViewById(R.id.TheMinistryofEducation);
        higherEducationCard = findViewById(R.id.higherEduction);
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        bindTitle();
    }

    private void bindListeners() {
        backButton.setOnClickListener(new OpenHomeListener(this));
        ministryCard.setOnClickListener(new OpenMinistryListener(this));
        higherEducationCard.setOnClickListener(new OpenHigherEducationListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category_eduction);

        // bindViews must follow setContentView so that findViewById finds the views. It must also
        // precede bindListeners, which uses the fields it fills.
        bindViews();
        bindListeners();
    }
}
