/*
 * Follows the app from Login: the launcher start that sets up the printer service and FCM
 * registration, and log-in into Home. It also covers the update-only mode whose download writes
 * app.apk, the device-id reveal, the new-account form with its required fields and image pick, and
 * an account that needs an activation code before reaching Home. logIn from StartTestBase types
 * credentials and waits for Login to start its next screen, which the tests then follow.
 */
package com.quariro.amany.mogapay.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Authorization.CreateNewAcc;
import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.Activities.Authorization.SendCode;
import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.Notification.FCMRegistrationService;
import com.quariro.amany.mogapay.Printer.PaxPrinter.BasicClass;
import com.quariro.amany.mogapay.R;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.payment.receipt.UserSession;

/** The app's start from its launcher, log-in, update download, device id, new account, activation. */
public class StartAndAccountTest extends StartTestBase {

    @Test
    public void launcherStartsTheAppAndLogsInToHome() {
        Login login = open(Login.class);
        // Once Login has been created, the application's getService() and the static getDal2()
        // must both be non-null.
        assertNotNull(((BasicClass) RuntimeEnvironment.getApplication()).getService());
        assertNotNull(BasicClass.getDal2());
        // filterEquals ignores extras, so any start of the registration service matches.
        assertTrue(shadowOf(login).getAllStartedServices().stream().anyMatch(
                started -> new Intent(login, FCMRegistrationService.class).filterEquals(started)));
        type(login, R.id.input_email, "agent1");
        click(login, R.id.btn_login);
        // With only the user typed, log-in is refused.
        assertEquals(string(R.string.fill_all_f), toast());

        // A successful log-in starts another Login, and that instance in turn starts Home.
        Activity loggedIn = follow(logIn("agent1", AGENT), Login.class);
        Home home = follow(loggedIn, Home.class);
        assertEquals(CENTER, text(home, R.id.centerName));
        assertEquals(AGENT, text(home, R.id.centerNum));
    }

    @Test
    public void updateButtonDownloadsTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest must request write access; granting it keeps the download from being
        // blocked.
        assertTrue(Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS)
                .requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // keyVersion "update" puts Login into a mode where log-in is refused with the update-now
        // toast and only btn_update starts the download.
        Login login = open(Login.class, new Intent().putExtra("keyVersion", "update"));
        click(login, R.id.btn_login);
        assertEquals(string(R.string.update_now), toast());

        click(login, R.id.btn_update);
        File apk = new File(login.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app.apk");
        waitFor(() -> apk.length() > 0);
    }

    @Test
    public void showsTheDeviceId() {
        // A fixed ANDROID_ID is written so the revealed text can be compared exactly.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a8d1e2c3");
        Login login = open(Login.class);
        click(login, R.id.showID);
        assertEquals(View.VISIBLE, login.findViewById(R.id.androidID).getVisibility());
        assertEquals("a8d1e2c3", text(login, R.id.androidID));
    }

    @Test
    public void createsAnAccount() {
        Login login = open(Login.class);
        click(login, R.id.newAcc);
        CreateNewAcc form = follow(login, CreateNewAcc.class);
        click(form, R.id.upload);
        // The upload button opens a picker for a result; only the picker's action is checked.
        assertEquals(Intent.ACTION_PICK, shadowOf(form).getNextStartedActivityForResult().intent.getAction());

        type(form, R.id.Agent_Name, "agent9");
        type(form, R.id.Agent_Password, "9999");
        type(form, R.id.Agent_center_Name, "Center Nine");
        type(form, R.id.Agent_full_Name, "Nine Agent");
        type(form, R.id.Agent_Email, "nine@mail.example");
        type(form, R.id.Agent_Mobile, "01234567890");
        type(form, R.id.Agent_NationalIdNumber, "29901010109999");
        type(form, R.id.city, "Cairo");
        type(form, R.id.gov, "Cairo");
        click(form, R.id.createAcc);
        // Every field but village is filled, so the form is refused; adding village lets it
        // through to Login.
        assertEquals(string(R.string.fill_all_f), toast());

        type(form, R.id.village, "Nasr");
        click(form, R.id.createAcc);
        assertEquals(Login.class.getName(), startedName(form));
        assertEquals(string(R.string.doneReqSuccess), toast());
    }

    @Test
    public void activationCodeAndItsResend() {
        // Logging in as agent3 with id 1003 leads to SendCode instead of Home.
        SendCode code = follow(logIn("agent3", "1003"), SendCode.class);
        click(code, R.id.send);
        assertEquals(string(R.string.fill_all_f), toast());

        click(code, R.id.resend);
        // The resend toast follows a server reply, so it is polled.
        waitFor(() -> string(R.string.doneSend).equals(toast()));

        type(code, R.id.code, "1111");
        click(code, R.id.send);
        // Waits for SendCode to start its next screen before following it to Home.
        startedName(code);
        Home home = follow(code, Home.class);
        assertEquals("Center Three", text(home, R.id.centerName));
    }

    @Test
    public void backToLogInFromTheCodeScreen() {
        SendCode code = follow(logIn("agent3", "1003"), SendCode.class);
        click(code, R.id.login);
        Login login = follow(code, Login.class);
        assertFalse(new UserSession(login).isLoggedIn());
        // Back on Login the session stays empty and Login starts nothing by itself.
        assertTrue(shadowOf(login).peekNextStartedActivity() == null);
    }
}
