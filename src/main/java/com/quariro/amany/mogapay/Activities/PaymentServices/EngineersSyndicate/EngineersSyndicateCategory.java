/*
 * Shows the service cards for one payment category and hides any card whose service the user's
 * stored privileges mark as disabled. onCreate sets the layout, then bindViews looks up the views
 * and calls initTitle, which in turn calls hideUnavailableCards. setListeners then gives each card
 * and the back button its own click listener, built with this activity.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.EngineersSyndicate;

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

public class EngineersSyndicateCategory extends BaseActivity {
    private CardView trainingCourseCard, tripsCard, lawFeesCard;

    private TextView titleView;

    private ImageView backButton;

    /**
     * Called from bindViews after the lookups, so titleView and all three cards are bound before
     * they are used here.
     */
    private void initTitle() {
        titleView.setText(getResources().getString(R.string.engineersSyndicate));
        hideUnavailableCards();
    }

    // Hides the cards of services whose privilege is disabled
    private void hideUnavailableCards() {
        DialogHelper utils = new DialogHelper(this);
        PrivilegePrefs privilegePrefs = new PrivilegePrefs(this);
        ArrayList<String> privileges = privilegePrefs.getPrivileges();
        // Each entry is split into a status part and a numeric service id, and a card is hidden
        // only when both match. For example, id "317" with status "false" hides lawFeesCard. Any
        // other status, or an id other than 315, 316 or 317, leaves the cards visible. Cards are
        // only ever hidden here, never shown again.
        for (int i = 0; i < privileges.size(); i++) {
            String status = utils.stripDigits(privileges.get(i));
            String serviceId = utils.keepDigits(privileges.get(i));
            if (serviceId.equals("315") && status.equals("false"))
                trainingCourseCard.setVisibility(View.GONE);
            else if (serviceId.equals("316") && status.equals("false"))
                tripsCard.setVisibility(View.GONE);
            else if (serviceId.equals("317") && status.equals("false"))
                lawFeesCard.setVisibility(View.GONE);
        }
    }

    /**
     * The findViewById calls must run before initTitle, because initTitle and hideUnavailableCards
     * use these fields right away.
     */
    private void bindViews() {
        lawFeesCard = findViewById(R.id.Collecting_reconciliation_law_fees);
        tripsCard = findViewById(R.id.Collection_trips);
        trainingCourseCard = findViewById(R.id.Collecting_training_course_mounts);
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        initTitle();
    }

    /**
     * Runs after bindViews in onCreate, so none of these views is null when a listener is
     * attached.
     */
    private void setListeners() {
        trainingCourseCard.setOnClickListener(new TrainingCourseMountsListener(this));
        tripsCard.setOnClickListener(new CollectionTripsListener(this));
        lawFeesCard.setOnClickListener(new ReconciliationLawFeesListener(this));
        backButton.setOnClickListener(new CategoryHomeListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engineers_syndicate_category);
        bindViews();
        setListeners();

    }
}
