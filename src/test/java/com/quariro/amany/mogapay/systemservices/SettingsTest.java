/*
 * Covers the screens reached from CategorySettings: language, printer type, the agent's profile
 * and password change. The language and printer choices are checked twice, once through the toast
 * and navigation and again on a freshly opened screen, so each choice has to outlast the activity
 * that made it. A successful password change is expected to end the session and send the user to
 * Login.
 */
package com.quariro.amany.mogapay.systemservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.Activities.SystemServices.Setting.CategorySettings;
import com.quariro.amany.mogapay.Activities.SystemServices.Setting.ChangeLanguage;
import com.quariro.amany.mogapay.Activities.SystemServices.Setting.ChangePrinter;
import com.quariro.amany.mogapay.Activities.SystemServices.Setting.ProfileUser;
import com.quariro.amany.mogapay.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SettingsTest extends SystemServicesTestBase {

    @Test
    public void changeLanguageToEnglish() {
        loggedIn("wireless");
        CategorySettings settings = open(CategorySettings.class);
        // The session starts in Arabic, so the toolbar title and the later toast are Arabic
        // literals.
        assertEquals("الإعدادات", text(settings.getWindow().getDecorView(), R.id.titleToolbar));
        click(settings, R.id.SettingLanguage);
        ChangeLanguage screen = follow(settings, ChangeLanguage.class);
        assertTrue(((RadioButton) screen.findViewById(R.id.lang_arabic)).isChecked());

        click(screen, R.id.lang_english);
        click(screen, R.id.done_chang_lang);
        assertEquals("تم التغيير بنجاح", toast());
        assertEquals(Home.class.getName(), next(screen));
        // A newly opened Home shows the English label, so the locale change applies to activities
        // created afterwards.
        assertEquals("Services", text(open(Home.class), R.id.txtServices));

        // Switching back to Arabic checks the Home label in both directions within this test.
        ChangeLanguage again = open(ChangeLanguage.class);
        click(again, R.id.lang_arabic);
        click(again, R.id.done_chang_lang);
        assertEquals("الخدمات", text(open(Home.class), R.id.txtServices));
    }

    @Test
    public void changePrinterType() {
        loggedIn("wireless");
        CategorySettings settings = open(CategorySettings.class);
        click(settings, R.id.settingPrinter);
        ChangePrinter screen = follow(settings, ChangePrinter.class);
        assertTrue(((RadioButton) screen.findViewById(R.id.wirless_printer)).isChecked());

        click(screen, R.id.bluetooth_printer);
        click(screen, R.id.done_choosePrinter);
        assertEquals(string(R.string.done_change), toast());
        assertEquals(Home.class.getName(), next(screen));
        // The choice is read back from UserSession storage, not only from the radio button state.
        assertEquals("bluetooth", new UserSession(RuntimeEnvironment.getApplication()).getPrinterType());
        assertTrue(((RadioButton) open(ChangePrinter.class).findViewById(R.id.bluetooth_printer)).isChecked());
    }

    @Test
    public void profileShowsTheAgentsData() {
        loggedIn("wireless");
        CategorySettings settings = open(CategorySettings.class);
        click(settings, R.id.profileUser);
        ProfileUser screen = follow(settings, ProfileUser.class);
        // Profile data loads asynchronously; once the phone field is filled, the email, the name
        // and the hidden progress bar are checked.
        waitFor(() -> "01000000001".equals(text(screen.getWindow().getDecorView(), R.id.phoneNav)));
        assertEquals("agent1@mail.example", text(screen.getWindow().getDecorView(), R.id.emailNav));
        assertEquals("Center One", text(screen.getWindow().getDecorView(), R.id.nameNav));
        assertEquals(View.GONE, screen.findViewById(R.id.progressProfile).getVisibility());
    }

    @Test
    public void changePassword() {
        loggedIn("wireless");
        ProfileUser screen = open(ProfileUser.class);
        click(screen, R.id.changePassword);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.doneChange));
        assertEquals(string(R.string.fill_all_f), toast());

        fill(dialog, R.id.oldPass, "1234");
        fill(dialog, R.id.newPass, "5678");
        // The retyped password 5679 differs from the new 5678, which must give the valdPass toast.
        fill(dialog, R.id.retryNewPass, "5679");
        click(dialog.findViewById(R.id.doneChange));
        assertEquals(string(R.string.valdPass), toast());

        fill(dialog, R.id.retryNewPass, "5678");
        click(dialog.findViewById(R.id.doneChange));
        waitFor(() -> "Done change password".equals(toast()));
        // After a successful change the app opens Login and UserSession no longer reports a login.
        assertEquals(Login.class.getName(), next(screen));
        assertEquals(false, new UserSession(RuntimeEnvironment.getApplication()).isLoggedIn());
    }
}
