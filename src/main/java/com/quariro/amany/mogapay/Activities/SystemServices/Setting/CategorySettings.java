/*
 * Settings menu activity: after the base preparation and layout inflation, it finds the three
 * option cards and the toolbar views. It then gives each one its own listener class, so the
 * printer, language and profile cards open their screens and the back button returns to Home.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Setting;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

public class CategorySettings extends BaseActivity {

    private CardView profileCard,printerCard,languageCard;
    private TextView toolbarTitle;
    private ImageView backButton;

    private void bindViews() {
        printerCard=findViewById(R.id.settingPrinter);
        languageCard=findViewById(R.id.SettingLanguage);
        profileCard=findViewById(R.id.profileUser);
        toolbarTitle=findViewById(R.id.titleToolbar);
        backButton=findViewById(R.id.back);
        // bindViews must run after setContentView, or findViewById would return null and this call
        // would fail.
        toolbarTitle.setText(getResources().getString(R.string.settings));
    }

    private void setListeners() {
        backButton.setOnClickListener(new CategoryHomeListener(this));
        languageCard.setOnClickListener(new LanguageOpenListener(this));
        printerCard.setOnClickListener(new PrinterOpenListener(this));
        profileCard.setOnClickListener(new ProfileOpenListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The base-class preparation runs before the layout is set, and the view binding comes
        // after it.
        prepareActivity();
        setContentView(R.layout.activity_settings);

        bindViews();
        setListeners();
    }
}
