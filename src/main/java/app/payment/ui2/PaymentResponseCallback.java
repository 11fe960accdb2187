/*
 * Retrofit callback for the Beit Zakah enquiry request. Every outcome first dismisses the progress
 * dialog that SubmitPaymentClickListener stored as statusController. On success it copies the
 * amounts from the response into BeitZakahFragment and opens the details dialog; on a rejected
 * secret key it clears the session and goes to Login; otherwise it re-enables payLayout and shows
 * a message.
 */
package app.payment.ui2;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import app.model2.ModelEnquiry;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentResponseCallback implements Callback<ModelEnquiry> {
    final BeitZakahFragment host;

    PaymentResponseCallback(BeitZakahFragment host) {
        this.host = host;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        // Dismiss and re-enable run before the isAdded check, so the fragment's state is restored
        // even when it is detached and no toast can be shown.
        host.statusController.dismiss();
        host.payLayout.setClickable(true);
        if (!host.isAdded()) {
            return;
        }
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(host.getActivity(),
                    host.getResources().getString(R.string.notConnect),
                    Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(host.getActivity(),
                    host.getResources().getString(R.string.err_try),
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(host.getActivity(),
                    host.getResources().getString(R.string.try_again),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        host.statusController.dismiss();
        // Only a 2xx response with a parsed body is read; anything else is reported with the
        // no-internet message.
        if (response.isSuccessful() && response.body() != null) {
            String status = response.body().getResponse();
            String message = response.body().getMessage();
            if (status.equals("Success")) {
                host.billAmount = response.body().getAmountInServiceProvider();
                host.serviceCost = response.body().getServiceCost();
                host.commission = response.body().getCommission();
                host.donationValue = response.body().getEndUserPay();
                host.sendEnabled = response.body().isBalancePayable();

                // payLayout stays disabled on this path; the details dialog carries the flow on.
                host.showDetailsDialog();
            } else if (status.equals("Error") && message.equals("Invalied SecretKey ")) {
                host.userSession.clearSession();
                Intent intent = new Intent(host.getActivity(), Login.class);
                // CLEAR_TASK with NEW_TASK drops the existing task, so Back from Login does not
                // return to the signed-out screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                host.startActivity(intent);
            } else {
                host.payLayout.setClickable(true);
                Toast.makeText(host.getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        } else {
            host.payLayout.setClickable(true);
            Toast.makeText(host.getActivity(), host.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
