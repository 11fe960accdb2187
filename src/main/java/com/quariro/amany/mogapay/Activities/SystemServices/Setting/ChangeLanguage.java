/*
 * Language picker: on creation it binds the radio group and buttons, pre-checks the button that
 * matches the language stored in LanguagePrefs, and wires the back and done buttons.
 * LanguageConfirmListener reads the checked button through the package-visible languageGroup field
 * and calls saveLanguage. That method writes the code under "key_lang" in the private "lang"
 * preferences file, and both listeners then return to Home.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Setting;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.payment.receipt.LanguagePrefs;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

public class ChangeLanguage extends BaseActivity {

    private LinearLayout doneButton;

    private TextView toolbarTitle;

    private ImageView backButton;
    /**
     * Package-private so that LanguageConfirmListener can read the checked id.
     */
    RadioGroup languageGroup;
    private RadioButton arabicButton,englishButton;

    private void bindViews() {
        toolbarTitle=findViewById(R.id.titleToolbar);

        backButton=findViewById(R.id.back);
        languageGroup= findViewById(R.id.radioGroup);
        arabicButton=findViewById(R.id.lang_arabic);
        englishButton=findViewById(R.id.lang_english);
        doneButton=findViewById(R.id.done_chang_lang);
        toolbarTitle.setText(getResources().getString(R.string.change_language));
        // Runs last, after both radio buttons have been found, because it sets their checked
        // state.
        selectCurrentLanguage();
    }

    private void setListeners() {
        backButton.setOnClickListener(new LanguageHomeListener(this));
        doneButton.setOnClickListener(new LanguageConfirmListener(this));
    }

    /**
     * Only "en" and "ar" change the buttons; any other stored value leaves the layout's default
     * checked state as it is.
     */
    private void selectCurrentLanguage() {
        LanguagePrefs languageManager =new LanguagePrefs(this);
        if (languageManager.getLanguage().equals("en") ){
            arabicButton.setChecked(false);
            englishButton.setChecked(true);
        }
        else if (languageManager.getLanguage().equals("ar")){
            arabicButton.setChecked(true);
            englishButton.setChecked(false);

        }
    }


    /**
     * apply commits the edit in memory at once and writes it to disk asynchronously, so the value
     * can reach disk after this method returns.
     */
    final void saveLanguage(String langua){
        SharedPreferences.Editor editor = getSharedPreferences("lang", MODE_PRIVATE).edit();
        editor.putString("key_lang",langua);
        editor.apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_language);

        bindViews();
        setListeners();
    }
}
