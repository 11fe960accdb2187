/*
 * Back-button handler for ChangeLanguage: it leaves without saving anything and starts Home in a
 * new task that replaces the existing one, so the earlier settings screens are not kept.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Setting;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class LanguageHomeListener implements View.OnClickListener {
    final ChangeLanguage owner;

    LanguageHomeListener(ChangeLanguage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent home_intent = new Intent(owner, Home.class);
        home_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.startActivity(home_intent);
    }
}
