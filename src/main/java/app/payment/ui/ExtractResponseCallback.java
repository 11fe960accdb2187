/*
 * Handles the reply to an enquiry request made by MechanicalBirthFragment. Each path first
 * dismisses the owner's loading dialog. A successful reply copies the amounts and the payable flag
 * into the owner, then opens its confirm dialog. A secret-key error clears the session and returns
 * to Login, and any other failure re-enables the done button and shows a toast.
 */
package app.payment.ui;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import app.model2.ModelEnquiry;
import app.api.net.ApiException;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ExtractResponseCallback implements Callback<ModelEnquiry> {
    /**
     * This is the fragment whose loading dialog, done button and amount fields are updated.
     */
    final MechanicalBirthFragment owner;

    ExtractResponseCallback(MechanicalBirthFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable th) {
        // Dismissing the dialog and re-enabling the button happen before the isAdded check, so
        // they run even after the fragment is detached.
        owner.loadingDialog.dismiss();
        owner.doneButton.setClickable(true);
        // The toasts need the fragment's activity and resources, so they are skipped when it is no
        // longer attached.
        if (!owner.isAdded()) {
            return;
        }
        // A timeout shows notConnect, an ApiException shows err_try, and any other error shows
        // try_again.
        if (th instanceof SocketTimeoutException) {
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (th instanceof ApiException) {
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        owner.loadingDialog.dismiss();
        if (response.isSuccessful() && response.body()!= null) {
            String response1 = response.body().getResponse();
            String msg = response.body().getMessage();
            // Only the exact text "Success" counts as success.
            if (response1.equals("Success")) {
                owner.billAmount = response.body().getAmountInServiceProvider();
                owner.serviceCostAmount = response.body().getServiceCost();
                owner.commissionAmount = response.body().getCommission();
                owner.totalCost = response.body().getEndUserPay();
                owner.canSend = response.body().isBalancePayable();
                owner.showConfirmDialog();
            } else if (response1.equals("Error") && msg.equals("Invalied SecretKey ")) {
                owner.userInfo.clearSession();
                owner.startActivity(new Intent(owner.getActivity(), Login.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else {
                owner.doneButton.setClickable(true);
                Toast.makeText(owner.getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            // A non-2xx status or an empty body gets the generic connection message.
            owner.doneButton.setClickable(true);
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();

        }
    }
}
