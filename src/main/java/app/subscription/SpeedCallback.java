/*
 * Handles the reply to SpeedFragment's speed-list request. Both callbacks first dismiss the
 * fragment's loading dialog, and a failure then shows one of three messages if the fragment is
 * still attached. A "Success" reply with entries goes to showSpeeds, and an empty list gets a
 * notice. An "Error" naming a missing agent or a bad secret key clears the fragment's preferences
 * session and opens Login in a new task. Other replies show the server message.
 */
package app.subscription;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import app.model.data.DataEntry;
import app.model.data.DataResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SpeedCallback implements Callback<DataResponse> {
    final SpeedFragment fragment;

    SpeedCallback(SpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<DataResponse> call, Throwable t) {
        fragment.loadingDialog.dismiss();
        // getResources needs an attached fragment, so a failure that arrives after the fragment is
        // removed only closes the dialog.
        if (!fragment.isAdded()) {
            return;
        }
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof ServerError) {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
        fragment.loadingDialog.dismiss();
        // Unsuccessful status codes and empty bodies go to the generic internet notice at the end.
        if (response.isSuccessful() && response.body() != null) {
            String Response = response.body().getResponse();
            String Message = response.body().getMessage();

            if (Response.equals("Success")) {
                ArrayList<DataEntry> arrayList = response.body().getData();

                // For example, a reply with zero entries shows the no-speed notice and leaves the
                // list as it was.
                if (arrayList.size() == 0)
                    Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.no_speed), Toast.LENGTH_SHORT).show();
                else
                    fragment.showSpeeds(arrayList);
            } else if (Response.equals("Error")) {
                // The session is no longer valid: clear it and go back to login
                if (Message.equals("Agent Not Found ") || Message.equals("Invalied Secret Key , Try Again Later ")) {
                    fragment.preferences.clearSession();
                    Intent intent = new Intent(fragment.getActivity(), Login.class);
                    // CLEAR_TASK with NEW_TASK puts Login in a fresh task, so Back does not return
                    // to this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragment.startActivity(intent);
                } else
                    Toast.makeText(fragment.getActivity(), Message, Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(fragment.getActivity(), Message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }

}
