package com.quariro.amany.mogapay.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.AppTestBase;
import com.quariro.amany.mogapay.R;

/** Helpers of these tests: texts, the screen started next, a log-in from the launcher. */
abstract class StartTestBase extends AppTestBase {

    /** Waits until the screen starts another one and returns that screen's class name. */
    String startedName(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).peekNextStartedActivity().getComponent().getClassName();
    }

    /** Home of the seed agent once its credit has arrived. */
    Home home() {
        loggedIn("wireless");
        Home home = open(Home.class);
        waitFor(() -> "5000.00".equals(text(home, R.id.credit)));
        return home;
    }

    Activity logIn(String user, String id) {
        Login login = open(Login.class);
        type(login, R.id.input_email, user);
        type(login, R.id.input_password, "1234");
        type(login, R.id.input_id, id);
        click(login, R.id.btn_login);
        startedName(login);
        return login;
    }
}
