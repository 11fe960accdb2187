/*
 * Handles the app-version reply on Home. A successful reply with a body is read by its status.
 * "Done" compares the server version, parsed as an integer, with the constant 2. "Error" shows the
 * server's message in a toast, and any other status does nothing. An unsuccessful reply or an
 * empty body shows the try-again toast, while a network failure is ignored.
 */
package com.quariro.amany.mogapay.Activities;

import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.model.auth.ModelVersion;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HomeResponseCallback implements Callback<ModelVersion> {
    final Home activity;

    HomeResponseCallback(Home activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ModelVersion> call, Response<ModelVersion> response) {
        if (response.isSuccessful() && response.body() != null) {
            String status = response.body().getResponse();
            if (status.equals("Done")) {
                if (response.body().getResponse().equals("Done")) {
                    // A server version of "3" or "1" opens the update dialog; "2" does not.
                    if (2 != Integer.parseInt(response.body().getVersion())) {
                        activity.showUpdateDialog();
                    }
                }
            } else if (status.equals("Error")) {
                Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.pleaseTryagain),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<ModelVersion> call, Throwable t) {

    }
}
