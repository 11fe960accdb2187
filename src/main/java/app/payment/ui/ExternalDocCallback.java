/*
 * Handles the enquiry reply for a payment form. A "Success" status copies the bill amount, service
 * cost, commission, total and payable flag into the owning fragment, then opens its confirm
 * dialog. An "Error" status with the invalid-key message clears the session and restarts at the
 * login screen in a fresh task. Any other reply, or a failed call, re-enables the done button and
 * shows a toast. Both callback methods dismiss the progress dialog first.
 */
package app.payment.ui;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.api.net.ApiException;
import app.model2.ModelEnquiry;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ExternalDocCallback implements Callback<ModelEnquiry> {

    final MechanicalDeathFragment owner;

    ExternalDocCallback(MechanicalDeathFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        owner.progressDialog.dismiss();

        if (response.isSuccessful() && response.body() != null) {
            String statusText = response.body().getResponse();
            String messageText = response.body().getMessage();

            // Status matching is exact and case-sensitive, so any other wording falls through to
            // the generic branch that shows the server message.
            if (statusText.equals("Success")) {

                owner.billAmount = response.body().getAmountInServiceProvider();
                owner.serviceCost = response.body().getServiceCost();
                owner.commission = response.body().getCommission();
                owner.totalCost = response.body().getEndUserPay();
                owner.canSend = response.body().isBalancePayable();
                owner.showConfirmDialog();
            }
            else if (statusText.equals("Error") &&
                    messageText.equals("Invalied SecretKey ")) {
                // The session is cleared before Login starts with CLEAR_TASK, so the stored key is
                // gone and there is no earlier screen to go back to.
                owner.session.clearSession();
                Intent loginIntent = new Intent(owner.getActivity(), Login.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.startActivity(loginIntent);
            }
            else {
                owner.doneButton.setClickable(true);
                Toast.makeText(owner.getActivity(), messageText, Toast.LENGTH_SHORT).show();
            }
        }
        else {
            // A non-successful HTTP status or an empty body is reported to the user as a
            // connection problem.
            owner.doneButton.setClickable(true);
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        owner.progressDialog.dismiss();
        owner.doneButton.setClickable(true);

        // The button and progress are reset before this check, but the toasts need getResources,
        // which fails on a detached fragment, so nothing more is done after detaching.
        if (!owner.isAdded()) {
            return;
        }
        if (t instanceof SocketTimeoutException)
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        else if (t instanceof ApiException)
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }
}
