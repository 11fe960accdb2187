/*
 * Shared helpers for the system-service tests, built on AppTestBase. They post form requests
 * straight to the server at ApiClient.SERVER_PROPERTY, lay out and count RecyclerView rows, fill
 * dialog fields, answer an image picker with a small PNG, and read view text and the last started
 * activity. The helpers that take an activity work through Robolectric shadows of it.
 */
package com.quariro.amany.mogapay.systemservices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.net.ApiClient;

import com.quariro.amany.mogapay.AppTestBase;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Helpers the seller-service, report and settings tests share. */
abstract class SystemServicesTestBase extends AppTestBase {

    /** Pays a bill for agent 1001 straight at the stand-in, as another terminal would. */
    static void pay(String number, String amount) throws Exception {
        // Values are joined unencoded, apart from the space in the customer name, so number and
        // amount must not contain & or =.
        post("/api/PaymentMobServices/PayInvoice", "AgentId=" + AGENT + "&SecretKey=" + KEY
                + "&ServiceId=25&Phone=" + number + "&Amount=" + amount + "&CustomerName=Customer%20" + number);
    }

    static String post(String path, String form) throws Exception {
        // ApiClient.SERVER_PROPERTY must already be set; the path is appended to it as is.
        // setDoOutput makes HttpURLConnection send a POST.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty(ApiClient.SERVER_PROPERTY) + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an error status, so a rejected call fails the test instead of
        // returning a body.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The rows the list shows once the reply has filled it. */
    RecyclerView rows(Activity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter() != null);
        // Measuring and laying out by hand makes the RecyclerView attach its rows; 1080 wide and
        // up to 20000 tall leaves room for every row of these short lists, so getChildCount equals
        // the number of rows shown.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals(count, list.getChildCount());
        return list;
    }

    static void fill(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    /** Answers the gallery the screen opened with a small PNG, as the user picking a photo. */
    void pickImage(Activity screen) throws Exception {
        Uri uri = Uri.parse("content://test.images/photo.png");
        // Registering a provider for the authority makes the resolver accept the content uri;
        // registerInputStream then serves the PNG bytes for it.
        ShadowContentResolver.registerProviderInternal("test.images", new ContentProvider() {
            public boolean onCreate() { return true; }
            public String getType(Uri u) { return "image/png"; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 bitmap compressed to PNG gives a small, valid image to decode.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Takes the picker intent the screen started, so the upload click must come before this
        // call; the result returns the content uri, and settle lets the screen process it.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The screen the activity started last, by class name. */
    static String next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call reads the next
        // activity started.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }
}
