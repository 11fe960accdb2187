/*
 * Tests the other-services screens. It downloads the wallet app once the storage permission is
 * granted, and sends the device's location once permission and a GPS fix exist. It also checks the
 * prompt to enable GPS on the nearest-points screen.
 */
package com.quariro.amany.mogapay.systemservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.Activities.SystemServices.OtherServices.CategoryOther;
import com.quariro.amany.mogapay.Activities.SystemServices.OtherServices.LocationNearest;
import com.quariro.amany.mogapay.Activities.SystemServices.OtherServices.SendMyPlace;
import com.quariro.amany.mogapay.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Play services are not on this machine, so the fused location client is played by a shadow that
 * answers, as the fused provider does, with the platform's last known fix (set through
 * Robolectric's LocationManager shadow).
 */
@Config(shadows = OtherServicesTest.ShadowFusedClient.class, instrumentedPackages = "com.google.android.gms.location")
public class OtherServicesTest extends SystemServicesTestBase {

    @Implements(FusedLocationProviderClient.class)
    public static class ShadowFusedClient {
        @Implementation
        protected Task<Location> getLastLocation() {
            LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            return Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        }
    }

    private static LocationManager locations() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @Test
    public void downloadWalletApp() {
        loggedIn("wireless");
        CategoryOther screen = open(CategoryOther.class);
        click(screen, R.id.upgrad);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);

        // Clicking only requests the permission, so the grant is delivered by calling the callback
        // by hand with request code 600 and a granted result; the download then writes app.apk.
        screen.onRequestPermissionsResult(600, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        File apk = new File(screen.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app.apk");
        waitFor(() -> apk.length() > 0);
    }

    @Test
    public void sendMyLocation() {
        loggedIn("wireless");
        CategoryOther other = open(CategoryOther.class);
        click(other, R.id.send_myPlace);
        SendMyPlace screen = follow(other, SendMyPlace.class);
        click(screen, R.id.send_myPlace);
        // Without the location permission, the click shows no toast.
        assertEquals(null, toast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click(screen, R.id.send_myPlace);
        // With the permission but no fix yet, the user is told to open GPS.
        assertEquals(string(R.string.opengps), toast());

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.0444);
        here.setLongitude(31.2357);
        // This fix is what the shadow client's getLastLocation returns.
        shadowOf(locations()).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        click(screen, R.id.send_myPlace);
        waitFor(() -> string(R.string.doneSendPlace).equals(toast()));
        // Sending needs a server reply, so its toast is polled; the screen then moves on to Home.
        assertEquals(Home.class.getName(), next(screen));
    }

    @Test
    public void nearestSalePointsAskForGpsWhenItIsOff() {
        loggedIn("wireless");
        // GPS is turned off before the screen opens, so it shows the GPS-disabled dialog at start,
        // and its positive button opens the location settings.
        shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        CategoryOther other = open(CategoryOther.class);
        click(other, R.id.nearest_points_sale);
        LocationNearest screen = follow(other, LocationNearest.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("GPS is disabled"));
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
