/*
 * Click handler for the university expenses card of CategoryHigherEduction: starts
 * UniversityExpensesCategory without extras, since that screen loads its own list of universities
 * from the API.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.UniversityExpenses.UniversityExpensesCategory;

class ExpensesOpenListener implements View.OnClickListener {
    final CategoryHigherEduction activity;

    ExpensesOpenListener(CategoryHigherEduction activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No service id is passed here; it is chosen later from the fetched list.
        Intent i = new Intent(activity, UniversityExpensesCategory.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(i);
    }
}
