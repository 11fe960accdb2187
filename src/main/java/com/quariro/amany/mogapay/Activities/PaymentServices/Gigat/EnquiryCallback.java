/*
 * Handles the packages reply for AddGigatEnquiry by writing into that activity's fields. On
 * "Success" it rebuilds packageList and packageNames and sets a new spinner adapter. It then makes
 * telephoneInput and govSpinner non-clickable and swaps chooseChargeTypeButton for the type
 * spinner, submit layout and charge type text. A failed call or a non-success reply only closes
 * the progress dialog and shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Gigat;

import android.view.View;
import android.widget.Toast;

import app.adapter.SpinnerStringAdapter;
import app.model.packages.PackagesResponse;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the returned packages into the type spinner.
 */
class EnquiryCallback implements Callback<PackagesResponse> {
        final AddGigatEnquiry enquiry;

        EnquiryCallback(AddGigatEnquiry enquiry) {
            this.enquiry = enquiry;
        }

        @Override
        public void onFailure(Call<PackagesResponse> call, Throwable t) {
            // Failure messages follow the same order as the other callbacks: timeout first, then
            // ServerError, then the generic retry text.
            enquiry.packagesProgress.dismiss();
            if (t instanceof SocketTimeoutException) {
                Toast.makeText(enquiry, enquiry.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
            } else if (t instanceof ServerError) {
                Toast.makeText(enquiry, enquiry.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(enquiry, enquiry.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onResponse(Call<PackagesResponse> call, Response<PackagesResponse> response) {
            // The dialog is closed before the body is inspected, so it never stays open after a
            // reply.
            enquiry.packagesProgress.dismiss();
            if (response.isSuccessful() && response.body() != null) {
                String serverResponse = response.body().getResponse();
                String message = response.body().getMessage();
                // Any value other than exactly "Success", including a difference in letter case,
                // takes the else branch.
                if (serverResponse.equals("Success")) {
                    // Names are added in the same order as packageList, so a spinner position is
                    // also an index into packageList.
                    enquiry.packageNames = new ArrayList<>();
                    // The list is used as the body returns it; an empty list leaves the spinner
                    // with no entries while the layout still switches to the type-selection view.
                    enquiry.packageList = response.body().getPackages();
                    for (int i = 0; i < enquiry.packageList.size(); i++) {
                        enquiry.packageNames.add(enquiry.packageList.get(i).getName());
                    }
                    enquiry.adapter = new SpinnerStringAdapter(enquiry, enquiry.packageNames);
                    enquiry.typeSpinner.setAdapter(enquiry.adapter);
                    // Once packages are loaded, these inputs are set non-clickable, alongside the
                    // visibility changes that follow.
                    enquiry.telephoneInput.setClickable(false);
                    enquiry.govSpinner.setClickable(false);
                    enquiry.typeSpinner.setVisibility(View.VISIBLE);
                    enquiry.submitLayout.setVisibility(View.VISIBLE);
                    enquiry.chooseChargeTypeButton.setVisibility(View.GONE);
                    enquiry.chargeTypeText.setVisibility(View.VISIBLE);
                } else {
                    enquiry.packagesProgress.dismiss();
                    // A non-success reply shows the server's own message text rather than a local
                    // string.
                    Toast.makeText(enquiry, message, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(enquiry, enquiry.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
            }
        }
    }
