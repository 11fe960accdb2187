/*
 * Retrofit callback for the commercial register inquiry. Each path first dismisses the fragment's
 * loader. On success, it copies the amount, cost, commission, total and payable flag into the
 * fragment and opens the summary dialog. On an invalid-secret-key error, it clears the session and
 * restarts at Login. Any other outcome re-enables the done button and shows a toast.
 */
package app.payment.ui;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.model2.ModelEnquiry;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginResponseCallback implements Callback<ModelEnquiry> {

    final CommercialRegisterFragment outer;

    LoginResponseCallback(CommercialRegisterFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        outer.loader.dismiss();
        outer.doneButton.setClickable(true);
        // getResources needs an attached context and throws once the fragment is detached, so the
        // toasts below are skipped in that case. The loader and button are still reset above.
        if (!outer.isAdded()) {
            return;
        }
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(outer.getActivity(), outer.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(outer.getActivity(), outer.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(outer.getActivity(), outer.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        outer.loader.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            String responseStatus = response.body().getResponse();
            String responseMessage = response.body().getMessage();
            // Both status strings are compared exactly, including case.
            if (responseStatus.equals("Success")) {
                outer.billAmount = response.body().getAmountInServiceProvider();
                outer.serviceCost = response.body().getServiceCost();
                outer.commission = response.body().getCommission();
                outer.totalCost = response.body().getEndUserPay();
                outer.sendEnabled = response.body().isBalancePayable();
                outer.showSummaryDialog();
            } else if (responseStatus.equals("Error") && responseMessage.equals("Invalied SecretKey ")) {
                outer.sessionPrefs.clearSession();
                Intent loginIntent = new Intent(outer.getActivity(), Login.class);
                // These flags clear the existing task, so pressing back from Login cannot return
                // to screens from the cleared session.
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                outer.startActivity(loginIntent);
            } else {
                // The done button is re-enabled only on paths where the user can try again. After
                // success it stays locked while the summary dialog is shown.
                outer.doneButton.setClickable(true);
                Toast.makeText(outer.getActivity(), responseMessage, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Covers non-2xx responses and 2xx responses with an empty body.
            outer.doneButton.setClickable(true);
            Toast.makeText(outer.getActivity(), outer.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
