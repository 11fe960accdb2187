/*
 * Handles the reply to an enquiry made by FirstBirthFragment, writing straight into that
 * fragment's package-visible fields. A "Success" reply copies the bill amount, service cost,
 * commission, total and payable flag into the owner and opens its data dialog. An "Error" reply
 * with the invalid-key message clears the session and restarts at Login; any other outcome
 * re-enables the pay button and shows a toast.
 */
package app.payment.ui;

import android.content.Intent;
import android.widget.Toast;

import app.model2.ModelEnquiry;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseCallback implements Callback<ModelEnquiry> {
    final FirstBirthFragment owner;

    ResponseCallback(FirstBirthFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {

        // These steps run before the isAdded check because they only touch the owner's fields;
        // getResources on a detached fragment throws, so the toasts come after the check.
        owner.loadingDialog.dismiss();
        owner.payButton.setClickable(true);

        if (!owner.isAdded()) {
            return;
        }
        // A timeout is checked first and gets its own message; anything other than a ServerError
        // falls to the generic retry toast.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(owner.getActivity(), (owner.getResources().getString(R.string.notConnect)), Toast.LENGTH_LONG).show();
            return;
        }

        if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(owner.getActivity(), (owner.getResources().getString(R.string.err_try)), Toast.LENGTH_LONG).show();
            return;
        } else {
            Toast.makeText(owner.getActivity(), (owner.getResources().getString(R.string.try_again)), Toast.LENGTH_LONG).show();
        }


    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {

        owner.loadingDialog.dismiss();

        if (response.isSuccessful() && response.body() != null) {


            String responseCode = response.body().getResponse();

            String responseMsg = response.body().getMessage();

            // The comparisons are exact, so the message must match including its trailing space.
            if (responseCode.equals("Success")) {

                owner.billAmount = response.body().getAmountInServiceProvider();
                owner.recieptCost = response.body().getServiceCost();
                owner.commission = response.body().getCommission();
                owner.totalCost = response.body().getEndUserPay();
                owner.sendEnabled = response.body().isBalancePayable();

                owner.showDataDialog();

            } else if (responseCode.equals("Error") && responseMsg.equals("Invalied SecretKey ")) {

                // Clearing the session before starting Login with the clear-task flags leaves no
                // screen behind that still holds the old key.
                owner.clientPrefs.clearSession();

                Intent loginIntent = new Intent(owner.getActivity(), Login.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.startActivity(loginIntent);


            } else {


                owner.payButton.setClickable(true);
                Toast.makeText(owner.getActivity(), (responseMsg), Toast.LENGTH_SHORT).show();
            }

        } else {
            // A failed HTTP status or an empty body re-enables the pay button so the user can
            // retry.
            owner.payButton.setClickable(true);
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();

        }
    }
}
