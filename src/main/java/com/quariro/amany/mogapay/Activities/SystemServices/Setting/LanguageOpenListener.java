/*
 * Click handler on the settings menu's language card; it starts ChangeLanguage with only CLEAR_TOP
 * and CLEAR_TASK, not the NEW_TASK flag that the return-to-Home handlers add.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Setting;

import android.content.Intent;
import android.view.View;

class LanguageOpenListener implements View.OnClickListener {
    final CategorySettings owner;

    LanguageOpenListener(CategorySettings owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent change_language_intent = new Intent(owner, ChangeLanguage.class);
        change_language_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        owner.startActivity(change_language_intent);
    }
}
