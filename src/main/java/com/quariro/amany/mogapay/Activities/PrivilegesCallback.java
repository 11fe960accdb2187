/*
 * Retrofit callback for Home.loadPrivileges. On "Success" it turns each privilege into a string
 * and stores the list through PrivilegePrefs. On "Error" with one of two authentication messages,
 * it clears the session and restarts at Login. Other replies and network failures change nothing.
 */
package com.quariro.amany.mogapay.Activities;

import android.content.Intent;

import app.model.credit.privilege.Privilege;
import app.model.credit.privilege.PrivilegesResponse;

import app.payment.receipt.PrivilegePrefs;

import com.quariro.amany.mogapay.Activities.Authorization.Login;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PrivilegesCallback implements Callback<PrivilegesResponse> {

    final Home home;

    PrivilegesCallback(Home home) {
        this.home = home;
    }

    @Override
    public void onResponse(Call<PrivilegesResponse> call, Response<PrivilegesResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            String response1 = response.body().getResponse();
            String message = response.body().getMessage();
            if (response1.equals("Success")) {
                ArrayList<Privilege> privileges = response.body().getPrivileges();
                ArrayList<String> array = new ArrayList<>();
                for (int i = 0; i < privileges.size(); i++) {
                    // The result goes into a list of strings, so this is string concatenation with
                    // no separator: a service id of 12 with a turned-on value of true gives
                    // "12true".
                    array.add(privileges.get(i).getServiceId() + privileges.get(i).isTurnOn());
                }
                PrivilegePrefs privilegePrefs = new PrivilegePrefs(home);
                privilegePrefs.savePrivileges(array);
            } else if (response1.equals("Error")) {
                // The messages are matched exactly, including the trailing space in the second
                // literal; any other error message leaves the session in place.
                if (message.equals("Agent Not Found") || message.equals("Invalied SecretKey ")) {
                    home.session.clearSession();
                    Intent intent1 = new Intent(home, Login.class);
                    // These flags start Login in a fresh task and clear the old one, so Back
                    // cannot return to Home.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    home.startActivity(intent1);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<PrivilegesResponse> call, Throwable t) {

    }
}
