/*
 * Handles the reply to a DivorceFragment enquiry request by writing the returned amounts into the
 * fragment's fields and then opening its confirmation dialog. Both callbacks first dismiss the
 * fragment's progress indicator. Failure paths make doneButton clickable again and show a toast.
 * An expired secret key instead clears the stored session and sends the user to Login in a fresh
 * task.
 */
package app.payment.ui;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.model2.ModelEnquiry;
import com.android.volley.ServerError;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ExtractCallback  implements Callback<ModelEnquiry> {
    final DivorceFragment fragment;
    ExtractCallback(DivorceFragment frg){
        this.fragment=frg;
    }
    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {

        // The progress indicator and button are reset before the isAdded check, so they recover
        // even after the fragment has detached; only the toast, which needs getResources, is
        // skipped then.
        fragment.progress.dismiss();
        fragment.doneButton.setClickable(true);
        if (!fragment.isAdded()) {
            return;
        }
        // Timeouts, ServerError and any other throwable each map to their own string resource.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.notConnect),
                    Toast.LENGTH_LONG).show();

        } else  if(t instanceof ServerError){
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.err_try),
                    Toast.LENGTH_LONG).show();

        }else
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {

        fragment.progress.dismiss();
        if (response.isSuccessful()&&response.body()!=null){

            String checker=response.body().getResponse();
            String message=response.body().getMessage();
            // A Success reply leaves doneButton unclickable. The five fields must be assigned
            // before showConfirmDialog, which reads them.
            if (checker.equals("Success")){
                fragment.billAmount =response.body().getAmountInServiceProvider();
                fragment.serviceCost =response.body().getServiceCost();
                fragment.commission =response.body().getCommission();
                fragment.amount=response.body().getEndUserPay();
                fragment.canSend=response.body().isBalancePayable();
                fragment.showConfirmDialog();

            }else if(checker.equals("Error")&&message.equals("Invalied SecretKey ")){
                fragment.sessionStore.clearSession();
                Intent in = new Intent(fragment.getActivity(), Login.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(in);
            }else {
                fragment.doneButton.setClickable(true);
                Toast.makeText(fragment.getActivity(),message,Toast.LENGTH_SHORT).show();
            }
        }else {
            fragment.doneButton.setClickable(true);
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.notConnect_internet),
                    Toast.LENGTH_SHORT).show();

        }

    }
}
