/*
 * Shows the title and body of one notification under a fixed toolbar title. Both values arrive as
 * Intent extras from NotificationList.onNotifySelected. The back button leads to Home.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Notification;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

public class NotificationDescription extends BaseActivity {
    private TextView descriptionView, toolbarTitleView, titleView;
    private ImageView backButton;

    /**
     * The keys must match the ones NotificationList puts. getStringExtra returns null for a
     * missing key.
     */
    private void populateData() {
        toolbarTitleView.setText(getResources().getString(R.string.notifications));
        Intent intent = getIntent();
        String titleNotification = intent.getStringExtra("titleNotification");
        String descNotification = intent.getStringExtra("descNotification");
        titleView.setText(titleNotification);
        descriptionView.setText(descNotification);
    }

    private void findViews() {
        descriptionView = findViewById(R.id.descNotification);
        titleView = findViewById(R.id.titleNotification);
        toolbarTitleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        // Runs after every text view is bound, because it writes into them.
        populateData();
    }

    private void setClickListeners() {
        backButton.setOnClickListener(new NotificationDescriptionBackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout first, so the lookups in findViews find their views.
        setContentView(R.layout.activity_notification_description);
        findViews();
        setClickListeners();
    }
}
