package com.quariro.amany.mogapay.Activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import app.payment.receipt.LanguagePrefs;

/**
 * Base of the app's screens: applies the language chosen in settings.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Builds every screen in the saved language: runs before the subclass sets its layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareActivity();
    }

    /**
     * Applies the saved language to this screen's resources. onCreate above calls it before any
     * subclass sets its layout; the screens' own earlier calls repeat it harmlessly.
     */
    public void prepareActivity() {
        Locale locale = new Locale(getLanguage());
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * The saved language code, "ar" until one is chosen.
     */
    public String getLanguage() {
        return new LanguagePrefs(this).getLanguage();
    }
}
