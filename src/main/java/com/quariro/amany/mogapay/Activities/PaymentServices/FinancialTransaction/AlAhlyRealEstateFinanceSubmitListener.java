/*
 * Click handler for the enquiry step. With a network present and a non-empty file number, it locks
 * the enquiry layout, opens a fresh progress dialog, copies the file number into customerRef and
 * calls requestEnquiry. An empty number or no network only shows a toast and leaves the layout
 * clickable.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import com.quariro.amany.mogapay.R;

class AlAhlyRealEstateFinanceSubmitListener implements android.view.View.OnClickListener {

    final AlAhlyRealEstateFinance alAhlyRealEstateFinance;
    AlAhlyRealEstateFinanceSubmitListener(AlAhlyRealEstateFinance alAhlyRealEstateFinance) {
        this.alAhlyRealEstateFinance = alAhlyRealEstateFinance;
    }

    @Override
    public void onClick(View v) {
        // Check Internet Connection
        if (NetworkChecker.getInstance(alAhlyRealEstateFinance.getApplicationContext()).isNetworkAvailable()) {

            // Only emptiness is checked, so any text, even spaces, counts as a file number.
            if (alAhlyRealEstateFinance.fileNumberInput.getText().toString().isEmpty()) {
                Toast.makeText(alAhlyRealEstateFinance,alAhlyRealEstateFinance.getResources().getString(R.string.fill_all_f),Toast.LENGTH_SHORT).show();

            }else {
                alAhlyRealEstateFinance.enquiryLayout.setClickable(false);
                // A new DialogHelper replaces any earlier one on the activity, and the refresh
                // listener later reuses it.
                alAhlyRealEstateFinance.dialogHelper = new DialogHelper(alAhlyRealEstateFinance);
                alAhlyRealEstateFinance.dialogHelper.showProgress(true);

                // customerRef is set before requestEnquiry is called, so the value is in place
                // when the request runs.
                alAhlyRealEstateFinance.customerRef = alAhlyRealEstateFinance.fileNumberInput.getText().toString();

                alAhlyRealEstateFinance.requestEnquiry();

            }
        } else {
            // Toast no Internet Connection
            Toast.makeText(alAhlyRealEstateFinance,alAhlyRealEstateFinance.getResources().getString(R.string.notConnect_internet),Toast.LENGTH_SHORT).show();
        }
    }
}
