package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

/** The click listener of the header icon(Return to main activity)*/
class SearchHomeListener implements View.OnClickListener {
    /** Displays the activity */
    final  Search activity;

  /**
    * Constructor for the SearchHomeListener class.
    * @param act the Search object.
    */
    SearchHomeListener(Search act){
        activity = act;
    }

  /**
    * Overrides the onClick() method. Returns to the main activity.
    */
    @Override
    public void onClick(View v) {
        Intent homePage = new Intent(activity, Home.class);
        // CLEAR_TOP removes activities above an existing Home instance. This activity is not
        // finished explicitly here.
        homePage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(homePage);
    }
}
