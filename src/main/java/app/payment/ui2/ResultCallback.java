/*
 * Receives the enquiry result for DonationEgyptFragment. On success it copies the bill amount,
 * service cost, commission, end-user total and payable flag into the fragment, then calls
 * showSummaryDialog. An invalid secret key logs the user out to Login. Any other server message,
 * or a failed call, re-enables payLayout and shows a toast.
 */
package app.payment.ui2;

import android.content.Intent;
import android.widget.Toast;

import app.model2.ModelEnquiry;
import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResultCallback implements Callback<ModelEnquiry> {

    final DonationEgyptFragment owner;

    ResultCallback(DonationEgyptFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        owner.presenter.dismiss();
        // presenter and payLayout are reset before the isAdded check, so a late failure still
        // frees the screen; the toast needs an attached fragment for getActivity and getResources.
        owner.payLayout.setClickable(true);
        if (!owner.isAdded()) {
            return;
        }
        // Timeouts map to notConnect, a volley ServerError maps to err_try, and every other
        // throwable maps to try_again.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(owner.getActivity(),
                    owner.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.err_try), Toast.LENGTH_LONG)
                    .show();
        } else {
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.try_again), Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call,
                           Response<ModelEnquiry> response) {
        owner.presenter.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            String mResponse = response.body().getResponse();
            String mError = response.body().getMessage();
            if (mResponse.equals("Success")) {
                // All five fields are assigned before showSummaryDialog is called.
                owner.billAmount = response.body().getAmountInServiceProvider();
                owner.serviceCost = response.body().getServiceCost();
                owner.commission = response.body().getCommission();
                owner.totalAmount = response.body().getEndUserPay();
                owner.sendEnabled = response.body().isBalancePayable();
                owner.showSummaryDialog();
            } else if (mResponse.equals("Error") && mError.equals("Invalied SecretKey ")) {
                // Session is no longer valid on the server: log out and return to login
                owner.userSession.clearSession();
                // The error text must match exactly, including its trailing space. The session is
                // cleared before Login opens in a new task with the back stack cleared.
                Intent intent = new Intent(owner.getActivity(), Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.startActivity(intent);
            } else {
                owner.payLayout.setClickable(true);
                Toast.makeText(owner.getActivity(), mError, Toast.LENGTH_SHORT).show();
            }
        } else {
            // A non-2xx status or an empty body is reported as no internet connection, which
            // differs from the messages onFailure uses.
            owner.payLayout.setClickable(true);
            Toast.makeText(owner.getActivity(),
                    owner.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
