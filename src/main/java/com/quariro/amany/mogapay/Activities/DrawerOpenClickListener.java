/*
 * On tap, this calls Home's loadCredits(0) and then opens the side drawer. For English, the drawer
 * opens at the physical left edge. Any other language uses START, which is the right edge in a
 * right-to-left layout.
 */
package com.quariro.amany.mogapay.Activities;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;

class DrawerOpenClickListener implements View.OnClickListener {
    final Home activity;

    DrawerOpenClickListener(Home activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        activity.loadCredits(0);
        if (activity.getLanguage().equals("en")) {
            activity.drawerLayout.openDrawer(Gravity.LEFT);
        } else
            activity.drawerLayout.openDrawer(GravityCompat.START);
    }
}
