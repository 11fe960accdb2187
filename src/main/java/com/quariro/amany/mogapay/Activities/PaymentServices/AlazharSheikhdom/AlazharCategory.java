/*
 * Alazhar category screen with three cards, each opened by its own click listener. During
 * onCreate, findViews binds the views and then, through showTitle, hides each card whose stored
 * privilege is disabled. setListeners runs afterwards, so listeners are attached to hidden cards
 * as well.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AlazharSheikhdom;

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

public class AlazharCategory extends BaseActivity {

    // UI objects
    private CardView certificatesCard;
    private CardView appealsCard;
    private CardView expensesCard;
    private ImageView backButton;
    private TextView titleView;

    private void showTitle() {
        titleView.setText(getResources().getString(R.string.alazhar));
        hideUnavailableCards();
    }

    private void hideUnavailableCards() {
        // Each stored privilege string holds both a numeric id and a status.
        PrivilegePrefs privilegesDb = new PrivilegePrefs(this);
        ArrayList<String> privileges = privilegesDb.getPrivileges();
        DialogHelper dialogHelper = new DialogHelper(this);
        for (int i = 0; i < privileges.size(); i++) {
            // The status is the value returned by dialogHelper.stripDigits. The id is the entry
            // with every non-digit removed.
            String status = dialogHelper.stripDigits(privileges.get(i));
            String privilege = privileges.get(i).replaceAll("[^0-9]", "");
            // Example: an entry whose digits are 463 and whose status is false hides the
            // certificates card. Cards are only ever hidden here, never shown again. Ids other
            // than 463, 464 and 465, or any status other than false, change nothing.
            if (privilege.equals("463") && status.equals("false"))
                certificatesCard.setVisibility(View.GONE);
            else if (privilege.equals("464") && status.equals("false"))
                expensesCard.setVisibility(View.GONE);
            else if (privilege.equals("465") && status.equals("false"))
                appealsCard.setVisibility(View.GONE);
        }
    }

    private void findViews() {
        certificatesCard = findViewById(R.id.alazharCertificates);
        appealsCard = findViewById(R.id.alazharAppeals);
        expensesCard = findViewById(R.id.alazharExpenses);
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        // This must run after all three cards are bound, because hideUnavailableCards changes
        // their visibility.
        showTitle();     // Check privileges
    }

    private void setListeners() {
        // Each card gets its own listener class that takes this activity.
        backButton.setOnClickListener(new AlazharCategoryHomeListener(this));
        expensesCard.setOnClickListener(new AlazharExpensesListener(this));
        certificatesCard.setOnClickListener(new AlazharCertificatesListener(this));
        appealsCard.setOnClickListener(new AlazharAppealsListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alazhar_category);
        findViews();
        setListeners();
    }
}
