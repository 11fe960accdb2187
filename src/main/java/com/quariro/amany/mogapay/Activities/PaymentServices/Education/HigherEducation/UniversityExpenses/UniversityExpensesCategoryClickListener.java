/*
 * Opens the higher-education category screen when the view is clicked, using the owning
 * UniversityExpensesCategory activity as both the intent context and the launcher.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.UniversityExpenses;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.CategoryHigherEduction;

class UniversityExpensesCategoryClickListener implements View.OnClickListener {
    final UniversityExpensesCategory universityExpensesCategory;

    UniversityExpensesCategoryClickListener(UniversityExpensesCategory universityExpensesCategory) {
        this.universityExpensesCategory = universityExpensesCategory;
    }

    @Override
    public void onClick(View v) {
        Intent result = new Intent(universityExpensesCategory, CategoryHigherEduction.class);
        // CLEAR_TOP means that if a CategoryHigherEduction instance is already on the stack, the
        // activities above it are finished rather than a new copy being stacked on top.
        result.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        universityExpensesCategory.startActivity(result);
    }
}
