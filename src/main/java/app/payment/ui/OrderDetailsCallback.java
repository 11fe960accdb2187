/*
 * Handles the reply to the order details request that IdAlexFragment sends: it always closes the
 * progress dialog, and on success stores the amounts and payability on the fragment and opens the
 * service dialog. Failures and non-success replies re-enable the done button and show a toast,
 * except an invalid secret key, which clears the session and restarts at login.
 */
package app.payment.ui;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.model2.ModelEnquiry;

class OrderDetailsCallback implements Callback<ModelEnquiry> {
    final IdAlexFragment owner;

    OrderDetailsCallback(IdAlexFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        owner.statusCallback.dismiss();
        owner.doneButton.setClickable(true);
        // Once the fragment is detached, getResources would throw, so no toast is shown; the
        // dialog and button are still reset first.
        if (!owner.isAdded()) {
            return;
        }
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(owner.getActivity(),
                    owner.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();

        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(owner.getActivity(),
                    owner.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(owner.getActivity(),
                    owner.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        owner.statusCallback.dismiss();
        // An HTTP error or an empty body is reported as a connection problem.
        if (!response.isSuccessful() || response.body() == null) {
            owner.doneButton.setClickable(true);
            Toast.makeText(owner.getActivity(),
                    owner.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
            return;
        }

        String responseValue = response.body().getResponse();
        String message = response.body().getMessage();

        if (responseValue.equals("Success")) {
            // All five values are stored before showServiceDialog is called, so the dialog runs
            // with them in place.
            owner.billAmount = response.body().getAmountInServiceProvider();
            owner.serviceCostAmount = response.body().getServiceCost();
            owner.commissionAmount = response.body().getCommission();
            owner.totalCostAmount = response.body().getEndUserPay();
            owner.canSend = response.body().isBalancePayable();

            owner.showServiceDialog();
        } else {
            // Only an exact message match, trailing space included, counts as an invalid key; the
            // done button then stays disabled since the user leaves for login.
            if (responseValue.equals("Error") && message.equals("Invalied SecretKey ")) {
                owner.userStore.clearSession();
                Intent bkLogin = new Intent(owner.getActivity(), Login.class);
                bkLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.startActivity(bkLogin);
            } else {
                owner.doneButton.setClickable(true);
                Toast.makeText(owner.getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
