/*
 * Handles the reply to requestDetails. An unusable response, or any status except Success,
 * re-enables the submit layout and shows a toast. The one exception is a rejected secret key,
 * which clears the session and restarts at Login. "Success" passes the bill and the inquiry inputs
 * to PayInsurances.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.model2.ModelEnquiry;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InquiryInsurancesCallback implements Callback<ModelEnquiry> {
    private final InquiryInsurances insurances;

    InquiryInsurancesCallback(InquiryInsurances insurances) {
        this.insurances = insurances;
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        // The progress dialog is closed first, on every response path.
        insurances.helper.dismiss();
        // An HTTP error code and an empty body both land here. setClickable(true) lets the user
        // submit again.
        if (!response.isSuccessful() || response.body() == null) {
            insurances.showDetailsLayout.setClickable(true);
            Toast.makeText(insurances, insurances.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
            return;
        }
        ModelEnquiry modelEnquiry = response.body();
        String status = modelEnquiry.getResponse();
        String resp = modelEnquiry.getMessage();
        switch (status) {
            case "Error":
                // The message must equal this text exactly, spelling and trailing space included.
                // Any other Error message is shown as it is.
                if (resp.equals("Invalied SecretKey ")) {
                    insurances.session.clearSession();
                    Intent intent = new Intent(insurances, Login.class);
                    // NEW_TASK together with CLEAR_TASK empties the task, so Back cannot return to
                    // this screen after logout.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    insurances.startActivity(intent);
                } else {
                    insurances.showDetailsLayout.setClickable(true);
                    Toast.makeText(insurances, resp, Toast.LENGTH_SHORT).show();
                }
                break;
            case "Success":
                // On this path showDetailsLayout stays unclickable, and ModelEnquiry is passed
                // whole as the BillDetails extra.
                Intent intent = new Intent(insurances, PayInsurances.class);
                intent.putExtra("BillDetails", modelEnquiry);
                // insuranceNumber is the number the user typed; param3 and param4 are the
                // values copied in requestDetails.
                intent.putExtra("InsuranceNumber", insurances.insuranceNumber);
                intent.putExtra("ServiceName", insurances.serviceName);
                intent.putExtra("ServiceID", insurances.serviceId);
                intent.putExtra("Param3", insurances.param3);
                intent.putExtra("Param4", insurances.param4);
                insurances.startActivity(intent);
                break;
            // Any status other than Error or Success shows its message in a short toast.
            default:
                insurances.showDetailsLayout.setClickable(true);
                Toast.makeText(insurances, resp, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        // Re-enables submission and closes the progress dialog before the toast. The message
        // depends on the failure type, checked in this order: timeout, server error, anything
        // else.
        insurances.showDetailsLayout.setClickable(true);
        insurances.helper.dismiss();
        if (t instanceof SocketTimeoutException)
            Toast.makeText(insurances, insurances.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        else if (t instanceof com.android.volley.ServerError)
            Toast.makeText(insurances, insurances.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(insurances, insurances.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }
}
