/*
 * Handles the inquiry response for MarriageFragment and writes its results straight into that
 * fragment's fields. On "Success" it copies the bill, service cost, commission, total and payable
 * flag, then shows the details dialog. An invalid secret key clears the session and sends the user
 * to Login. Any other outcome makes the pay button clickable again and shows a toast.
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

  class SubmitCallback implements Callback<ModelEnquiry> {
    final MarriageFragment fragment;

    SubmitCallback(MarriageFragment fr) {
      fragment = fr;
    }


    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
      // Dismiss dialog
      fragment.loadingDialog.dismiss();

      // A non-2xx status or an empty body counts as a connection problem and lets the user tap pay
      // again.
      if (!response.isSuccessful() || response.body() == null) {
        fragment.payButton.setClickable(true);
        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        return;
      }
      // Get server response
      String s1 = response.body().getResponse();
      String message = response.body().getMessage();
      if (s1.equals("Success")) {
        // Insert data
        fragment.billAmount= response.body().getAmountInServiceProvider();
        fragment.serviceCost = response.body().getServiceCost();
        fragment.commission = response.body().getCommission();
        fragment.totalCost = response.body().getEndUserPay();
        fragment.sendAllowed = response.body().isBalancePayable();
        // Show the amounts dialog
        fragment.showDetailsDialog();
      }
      else if (s1.equals("Error") && message.equals("Invalied SecretKey ")) {
        // Session finished
        fragment.prefs.clearSession();
        Intent intent = new Intent(fragment.getActivity(), Login.class);
        // Clearing the task keeps the user from going back into screens that used the old session.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(intent);
      }
      else
      {
        // Enable button
        fragment.payButton.setClickable(true);
        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
      }
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
      // dismiss dialog
      fragment.loadingDialog.dismiss();

      // enable button
      fragment.payButton.setClickable(true);
      // The dialog and button are reset before this check, so they recover even when the fragment
      // has detached; only the toasts are skipped.
      if (!fragment.isAdded()) {
        return;
      }
      // A timeout is checked first, then a Volley ServerError; anything else falls through to the
      // generic retry message.
      if (t instanceof SocketTimeoutException) {
        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
      }
      else if (t instanceof com.android.volley.ServerError) {
        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
      }
      else {
        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
      }
    }
  }
