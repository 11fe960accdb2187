/*
 * Click handler for the payment step. When a network is available, it locks the yes button, shows
 * progress through the activity's existing dialogHelper and calls submitPayment. Otherwise it only
 * shows a no-connection toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;
import com.quariro.amany.mogapay.R;

class AlAhlyRealEstateFinanceRefreshListener implements android.view.View.OnClickListener {

    final AlAhlyRealEstateFinance alAhlyRealEstateFinance;
    AlAhlyRealEstateFinanceRefreshListener(AlAhlyRealEstateFinance alAhlyRealEstateFinance) {
        this.alAhlyRealEstateFinance = alAhlyRealEstateFinance;
    }

    @Override
    public void onClick(View v) {
        // Check Internet Connection
        if (NetworkChecker.getInstance(alAhlyRealEstateFinance.getApplicationContext()).isNetworkAvailable()) {

            // The button is made unclickable before submitting so a second tap cannot start
            // another payment, and nothing here turns it back on.
            alAhlyRealEstateFinance.yesButton.setClickable(false);
            // dialogHelper must already exist at this point; in these files it is created by the
            // submit listener.
            alAhlyRealEstateFinance.dialogHelper.showProgress(false);
            alAhlyRealEstateFinance.submitPayment();

        } else {
            // Toast no Internet Connection
            Toast.makeText(alAhlyRealEstateFinance,alAhlyRealEstateFinance.getResources().getString(R.string.notConnect_internet),Toast.LENGTH_SHORT).show();
        }
    }
}
