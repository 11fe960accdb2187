/*
 * Done-button handler for ChangeLanguage: the checked radio id picks the language code to save and
 * shows a toast, then Home starts as the root of a new, cleared task.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Setting;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.R;

class LanguageConfirmListener implements View.OnClickListener {
    final ChangeLanguage owner;

    LanguageConfirmListener(ChangeLanguage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // With nothing checked, RadioGroup returns -1, which matches neither branch, so nothing is
        // saved and no toast appears, but the user is still sent to Home.
        int groupId = owner.languageGroup.getCheckedRadioButtonId();
        if (groupId == R.id.lang_english) {
            owner.saveLanguage("en");
            Toast.makeText(owner, owner.getResources().getString(R.string.done_change), Toast.LENGTH_SHORT).show();
        } else if (groupId == R.id.lang_arabic) {
            owner.saveLanguage("ar");
            Toast.makeText(owner, owner.getResources().getString(R.string.done_change), Toast.LENGTH_SHORT).show();
        }
        Intent home= new Intent(owner,Home.class);
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.startActivity(home);
    }
}
