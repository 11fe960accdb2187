/*
 * Handles the Retrofit reply to an enquiry sent from ExternalDocFragment. On success it copies the
 * quoted amounts into that fragment and opens its confirm dialog; on a rejected key it ends the
 * session; otherwise it shows a toast. Both callbacks dismiss the fragment's progress dialog
 * first. doneButton is made clickable again on every outcome except success and the return to
 * Login.
 */
package app.payment.ui;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import app.model2.ModelEnquiry;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FetchCallback implements Callback<ModelEnquiry> {
    final ExternalDocFragment klas;

    FetchCallback(ExternalDocFragment klas) {
        this.klas = klas;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        klas.progress.dismiss();
        klas.doneButton.setClickable(true);
        // The progress dialog and button are reset before this check, so they recover even when
        // the fragment is detached. Only the toast needs an attached fragment to reach its
        // resources and activity.
        if (!klas.isAdded()) {
            return;
        }
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(klas.getActivity(), klas.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(klas.getActivity(), klas.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(klas.getActivity(), klas.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        klas.progress.dismiss();
        // A non-2xx code or an empty body falls to the last branch, which shows a generic
        // connection message.
        if (response.isSuccessful() && response.body() != null) {
            String status = response.body().getResponse();
            String message = response.body().getMessage();
            if (status.equals("Success")) {
                klas.billText = response.body().getAmountInServiceProvider();
                klas.serviceFeeText = response.body().getServiceCost();
                klas.commissionText = response.body().getCommission();
                klas.totalCost = response.body().getEndUserPay();
                klas.canSend = response.body().isBalancePayable();
                klas.showConfirmDialog();
            } else if (status.equals("Error") && message.equals("Invalied SecretKey ")) {
                klas.sessionStore.clearSession();
                Intent intent = new Intent(klas.getActivity(), Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                klas.startActivity(intent);
            } else {
                // Any other server status shows the server's own message and lets the user submit
                // again.
                klas.doneButton.setClickable(true);
                Toast.makeText(klas.getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        } else {
            klas.doneButton.setClickable(true);
            Toast.makeText(klas.getActivity(), klas.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
