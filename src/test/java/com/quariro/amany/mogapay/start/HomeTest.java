/*
 * Checks Home after a seeded log-in: its header texts and the loads that fill company phone,
 * privileges and golden points. It also covers tab clicks moving the pager, the drawer's links,
 * log-out, the redirect when the stored secret key is rejected, the exit and update dialogs, and
 * the Result screen's message and exit target. Most tests start from home(), which waits for the
 * 5000.00 credit before returning.
 */
package com.quariro.amany.mogapay.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.api.standin.PaymentServer;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.PrivilegePrefs;
import app.payment.receipt.UserSession;

/** Home with its header and loads, tabs, drawer, log-out, session expiry, its dialogs; the Result screen. */
public class HomeTest extends StartTestBase {

    /**
     * Home raises its dialogs after asynchronous work, so this polls until the newest dialog
     * exists and is showing before returning it.
     */
    AlertDialog dialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void homeShowsItsHeaderAndTheFiveLoads() {
        Home home = home();
        assertEquals(CENTER, text(home, R.id.centerName));
        assertEquals(AGENT, text(home, R.id.centerNum));
        assertEquals("V21062022", text(home, R.id.version));
        assertEquals("0.00", text(home, R.id.requestedCredit));
        // Each load lands asynchronously, so the stored company phone, the privilege entry "7true"
        // and the points text are each polled rather than asserted once.
        waitFor(() -> "16000".equals(new CompanyPrefs(home).getPhone()));
        waitFor(() -> new PrivilegePrefs(home).getPrivileges().contains("7true"));
        waitFor(() -> "0.0".equals(text(home, R.id.goldenPoints)));
        // A normal start raises no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theFourTabs() {
        Home home = home();
        ViewPager pager = home.findViewById(R.id.viewPagerHome);
        int[] tabs = {R.id.layoutServices, R.id.layoutOffers, R.id.layoutSellerServices, R.id.layoutReports};
        // Pages are visited out of order, so each click must actually move the pager rather than
        // leave it where the previous click put it.
        for (int page : new int[] {1, 3, 2, 0}) {
            click(home, tabs[page]);
            assertEquals(page, pager.getCurrentItem());
        }
        // Moving the pager directly, not by a click, must also recolour the matching tab label;
        // settle() runs pending work before the colour is read.
        pager.setCurrentItem(1);
        settle();
        assertEquals(home.getResources().getColor(R.color.white2), ((android.widget.TextView) home.findViewById(R.id.txtOffers)).getCurrentTextColor());
    }

    @Test
    public void theDrawerOpensSettingsAndOtherServices() {
        Home home = home();
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        click(home, R.id.menu);
        // The loop advances the main looper and calls computeScroll so the drawer's slide reaches
        // its end; 50 frames of 20 ms cover one second.
        for (int frame = 0; frame < 50; frame++) { // the frames that slide the drawer in
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        click(home, R.id.layoutSettings);
        assertTrue(startedName(home).endsWith(".CategorySettings"));
        // Consumes the settings intent so the next startedName peek sees the one from the
        // other-services link.
        shadowOf(home).getNextStartedActivity();
        click(home, R.id.layoutOtherServices);
        assertTrue(startedName(home).endsWith(".CategoryOther"));
    }

    @Test
    public void logOutGoesBackToLogIn() {
        Home home = home();
        click(home, R.id.linlogout);
        Login login = follow(home, Login.class);
        assertFalse(new UserSession(login).isLoggedIn());
        // Log-out clears the session, and the Login it opens must not start any further screen.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void anExpiredSessionGoesToLogIn() {
        // A session with secret key "BAD" is stored, so Home sends the user to Login and the
        // session ends up cleared.
        new UserSession(RuntimeEnvironment.getApplication()).saveSession(AGENT, "BAD", CENTER, "NoNeed");
        Home home = open(Home.class);
        assertEquals(Login.class.getName(), startedName(home));
        assertFalse(new UserSession(home).isLoggedIn());
    }

    @Test
    public void exitAndUpdateDialogs() {
        Home home = home();
        // Back on Home asks before exiting, and confirming finishes the activity.
        home.onBackPressed();
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(home.isFinishing());

        // Publishing version "3" makes the next Home start offer an update; write permission is
        // granted so accepting downloads app.apk into the app's Downloads folder.
        PaymentServer.publishVersion("3");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Home updating = home();
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        File apk = new File(updating.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app.apk");
        waitFor(() -> apk.length() > 0);

        // Declining the update leads back to Login with its update button shown.
        Home declining = home();
        click(dialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        Login login = follow(declining, Login.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_update).getVisibility());
    }

    @Test
    public void resultScreenTextAndExit() {
        // The keyR extra picks both the message and where exit goes: "3" leads to the land-phone
        // enquiry, "12" back to Home.
        Result result = open(Result.class, new Intent().putExtra("keyR", "3"));
        assertEquals("تم دفع فاتورة التليفون الارضي بنجاح", text(result, R.id.result));
        click(result, R.id.exit);
        assertTrue(startedName(result).endsWith(".LandPhoneBillEnquiry"));

        Result other = open(Result.class, new Intent().putExtra("keyR", "12"));
        assertEquals("تم التحويل بنجاح", text(other, R.id.result));
        click(other, R.id.exit);
        assertEquals(Home.class.getName(), startedName(other));
    }
}
