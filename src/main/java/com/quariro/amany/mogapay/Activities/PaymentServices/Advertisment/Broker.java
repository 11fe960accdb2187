/*
 * Landing screen of the broker section, offering two text entries that open the
 * BrokerAdvertisements form in modes 1 and 2 and a toolbar arrow that goes home. setupViews must
 * run before setListeners, because the listeners attach to the views it looks up.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Advertisment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

public class Broker extends BaseActivity {

    private Toolbar toolbar;
    private TextView announcementText;
    private TextView alexOnlyText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broker);
        setupViews();
        setListeners();
    }

    private void setupViews(){
        toolbar = findViewById(R.id.inter_billstoolbar);
        announcementText = findViewById(R.id.announcement);
        alexOnlyText = findViewById(R.id.broker_alex_only);

        toolbar.setNavigationIcon(R.drawable.left__arrow);
        // Arrow direction follows the language code: "en" gets the left arrow, any other value the
        // right arrow.
        if (getLanguage().equals("en")) {
            toolbar.setNavigationIcon(R.drawable.left__arrow);
        }
        else {
            toolbar.setNavigationIcon(R.drawable.right__arrow);
        }

    }

    private void setListeners(){
        // Each listener holds this activity so it can start the next screen from it.
        toolbar.setNavigationOnClickListener(new BrokerHomeClickListener(this));
        alexOnlyText.setOnClickListener(new BrokerAdsOpenListener(this));
        announcementText.setOnClickListener(new BrokerAnnouncementOpenListener(this));

    }
}
