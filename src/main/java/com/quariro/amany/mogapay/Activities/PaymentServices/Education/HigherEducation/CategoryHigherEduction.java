/*
 * Top-level higher-education screen with cards for university expenses, Cairo University, Al Azhar
 * and Tanta. onCreate inflates the layout, and findViews binds the views and calls bindTitle,
 * which sets the title and filters cards by privilege. setListeners then points each card at the
 * listener that opens its screen or inquiry. The Cairo card stands for three services, so it is
 * hidden based on a count rather than a single entry.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.PrivilegePrefs;

import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class CategoryHigherEduction extends AppCompatActivity {
    private CardView expensesCard, cairoCard, alAzharCard, tantaCard;
    private TextView titleView;
    private ImageView backButton;
    /**
     * Number of privilege entries with code 335, 336 or 337 flagged false; it counts entries, not
     * distinct codes.
     */
    private int unavailableCount = 0;

    private void bindTitle() {
        titleView.setText(getResources().getString(R.string.higherEduction));
        hideUnavailableCards();
    }

    private void hideUnavailableCards() {
        ArrayList<String> privileges = new PrivilegePrefs(this).getPrivileges();
        DialogHelper dialogHelper = new DialogHelper(this);

        for (int i = 0; i < privileges.size(); i++) {
            String flag = dialogHelper.stripDigits(privileges.get(i));
            String code = privileges.get(i).replaceAll("[^0-9]", "");

            // Code 280 is also the service type that UniversityExpensesInquiry sends with each
            // inquiry.
            if (code.equals("280") && flag.equals("false")) {
                expensesCard.setVisibility(View.GONE);

            } else if (code.equals("334") && flag.equals("false")) {
                alAzharCard.setVisibility(View.GONE);
            } else if ((code.equals("337") || code.equals("336") || code.equals("335")) && flag.equals("false")) {
                unavailableCount++;
            }
        }
        // the Cairo card is hidden only when all three of its services are unavailable
        if (unavailableCount == 3) {
            cairoCard.setVisibility(View.GONE);
        }
    }

    private void findViews() {
        titleView = (TextView) findViewById(R.id.titleToolbar);
        backButton = (ImageView) findViewById(R.id.back);
        expensesCard = (CardView) findViewById(R.id.universityExpenses);
        alAzharCard = (CardView) findViewById(R.id.universityAlazhar);
        cairoCard = (CardView) findViewById(R.id.universityCairo);
        tantaCard = (CardView) findViewById(R.id.tantaUniversityPlatform);

        bindTitle();
    }

    private void setListeners() {
        backButton.setOnClickListener(new BackToEducationListener(this));

        expensesCard.setOnClickListener(new ExpensesOpenListener(this));

        cairoCard.setOnClickListener(new OpenCairoUniversityListener(this));

        alAzharCard.setOnClickListener(new AlAzharInquiryListener(this));

        tantaCard.setOnClickListener(new TantaInquiryListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_higher_eduction);

        findViews();
        setListeners();
    }



}//end of class
