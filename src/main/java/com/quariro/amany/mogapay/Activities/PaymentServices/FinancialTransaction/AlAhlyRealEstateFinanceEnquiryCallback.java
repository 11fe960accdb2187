/*
 * Handles the enquiry reply for the AlAhlyRealEstateFinance screen. Both the failure and response
 * paths first make enquiryLayout clickable and dismiss dialogHelper, so no outcome leaves the
 * enquiry button disabled. A successful enquiry copies the amounts, the balance flag and the
 * detail list from the ModelEnquiry into the screen's fields, then opens the payment dialog. A
 * rejected session key clears the session and opens Login.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;
import app.model2.ModelEnquiry;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AlAhlyRealEstateFinanceEnquiryCallback implements Callback<ModelEnquiry> {

    /**
     * The screen whose fields this callback reads and sets; it owns enquiryLayout, dialogHelper
     * and userSession.
     */
    final AlAhlyRealEstateFinance alAhlyRealEstateFinance;

    AlAhlyRealEstateFinanceEnquiryCallback(AlAhlyRealEstateFinance alAhlyRealEstateFinance) {
        this.alAhlyRealEstateFinance = alAhlyRealEstateFinance;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        alAhlyRealEstateFinance.enquiryLayout.setClickable(true);
        alAhlyRealEstateFinance.dialogHelper.dismiss();

        if (t instanceof SocketTimeoutException) {
            // Toast no Internet Connection
            Toast.makeText(alAhlyRealEstateFinance, alAhlyRealEstateFinance.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(alAhlyRealEstateFinance, alAhlyRealEstateFinance.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {

            // Toast UnExpected error while Calling
            Toast.makeText(alAhlyRealEstateFinance, alAhlyRealEstateFinance.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        alAhlyRealEstateFinance.enquiryLayout.setClickable(true);
        alAhlyRealEstateFinance.dialogHelper.dismiss();

        // A failed HTTP status or an empty body skips to the pleaseTryagain toast at the end.
        if (response.isSuccessful() && response.body() != null) {

            // Response Model
            Object responseBill = response.body();
            // Get Response
            String respEnquiry = ((ModelEnquiry) responseBill).getResponse();
            // Get Massage
            String msg = ((ModelEnquiry) responseBill).getMessage();

            // The comparison is exact and case-sensitive, so only "Success" stores values and
            // opens the payment dialog.
            if(respEnquiry.equals("Success")){
                // Set Values
                alAhlyRealEstateFinance.billValue = ((ModelEnquiry)responseBill).getAmountInServiceProvider();
                alAhlyRealEstateFinance.serviceCost = ((ModelEnquiry)responseBill).getServiceCost();
                alAhlyRealEstateFinance.commission = ((ModelEnquiry)responseBill).getCommission();
                alAhlyRealEstateFinance.totalCost = ((ModelEnquiry)responseBill).getEndUserPay();
                alAhlyRealEstateFinance.enoughCredit = ((ModelEnquiry)responseBill).isBalancePayable();
                // Get Array List
                alAhlyRealEstateFinance.detailItems = new ArrayList<>();
                // This assignment replaces the ArrayList created just above, so detailItems holds
                // exactly what getDynamicList returns, null included.
                alAhlyRealEstateFinance.detailItems = ((ModelEnquiry)responseBill).getDynamicList();
                // Called last, after all six fields above are stored.
                alAhlyRealEstateFinance.showPaymentDialog();
            } else if (respEnquiry.equals("Error") && msg.equals("Invalied SecretKey ")) {
                // The server text is matched exactly, trailing space included; Login then starts
                // in a new task with this one cleared.
                alAhlyRealEstateFinance.userSession.clearSession();
                Intent is = new Intent(alAhlyRealEstateFinance, Login.class);
                is.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                alAhlyRealEstateFinance.startActivity(is);
            }else{
                // Enquiry Error (print the message)
                Toast.makeText(alAhlyRealEstateFinance,msg,Toast.LENGTH_SHORT).show();
            }

        } else {
            // Response Error Toast
            Toast.makeText(alAhlyRealEstateFinance, alAhlyRealEstateFinance.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }

}
