/*
 * Shows the three Cairo University payment cards and hides any whose privilege entry is flagged
 * false. onCreate inflates the layout, then findViews binds the views and calls bindTitle, which
 * sets the toolbar title and runs the privilege filter. setListeners then gives each card an
 * inquiry listener and gives the back button a listener that returns to CategoryHigherEduction.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation;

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

public class CategoryCairoUniversity extends BaseActivity {
    private CardView cairoCityCard, tuitionFeesCard, postgraduateFeesCard;
    private TextView titleView;
    private ImageView backButton;

    private void bindTitle() {
        titleView.setText(getResources().getString(R.string.cairoUniversity));
        hideUnavailableCards();
    }

    private void hideUnavailableCards() {
        // Each entry carries a numeric code and a flag: the code is every digit in the entry, and
        // the flag is whatever DialogHelper.stripDigits returns. With an empty list all three
        // cards stay visible.
        ArrayList<String> privileges = new PrivilegePrefs(this).getPrivileges();
        DialogHelper dialogHelper = new DialogHelper(this);

        for (int i = 0; i < privileges.size(); i++) {
            String flag = dialogHelper.stripDigits(privileges.get(i));
            String code = privileges.get(i).replaceAll("[^0-9]", "");

            // Matching is exact string equality. An entry yielding code 336 and flag "false" hides
            // the tuition fees card, while flag "true" or digits such as 3360 leave every card as
            // it is.
            if (code.equals("335") && flag.equals("false")) {
                cairoCityCard.setVisibility(View.GONE);
            } else if (code.equals("336") && flag.equals("false")) {
                tuitionFeesCard.setVisibility(View.GONE);
            } else if (code.equals("337") && flag.equals("false")) {
                postgraduateFeesCard.setVisibility(View.GONE);
            }
        }
    }

    private void findViews() {
        cairoCityCard = (CardView) findViewById(R.id.university_Cairo_City);
        titleView = (TextView) findViewById(R.id.titleToolbar);
        backButton = (ImageView) findViewById(R.id.back);
        tuitionFeesCard = (CardView) findViewById(R.id.cairo_university_tuition_fees);
        postgraduateFeesCard = (CardView) findViewById(R.id.cairo_university_postgraduate_tuition_fees);
        bindTitle();
    }

    private void setListeners() {
        backButton.setOnClickListener(new OpenHigherEductionListener(this));

        cairoCityCard.setOnClickListener(new CairoCityInquiryListener(this));

        tuitionFeesCard.setOnClickListener(new TuitionFeesInquiryListener(this));

        postgraduateFeesCard.setOnClickListener(new PostgraduateInquiryListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViews, which looks up views in this layout.
        setContentView(R.layout.activity_category_cairo_university);
        findViews();
        setListeners();
    }

}//end of class
