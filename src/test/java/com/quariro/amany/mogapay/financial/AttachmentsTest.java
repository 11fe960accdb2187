/*
 * Checks two forms that each need two ID images. Each form is filled in steps and gives a
 * fill_all_f toast while text fields are missing. Images are then supplied through a simulated
 * gallery before the form is sent and the printed lines are checked. pickImage clicks an upload
 * view and takes the activity-for-result request the screen started. It serves a freshly encoded
 * PNG from a registered content provider and returns RESULT_OK with that image's address to the
 * screen.
 */
package com.quariro.amany.mogapay.financial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;

import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.ActiveOrangeMoney;
import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.NewLineLand;
import com.quariro.amany.mogapay.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

/** Orange Money activation and a new landline: forms that send two ID images. */
public class AttachmentsTest extends FinancialTestBase {

    /** The gallery the picker returns from: one PNG image for any address. */
    private static final ContentProvider GALLERY = new ContentProvider() {
        @Override public boolean onCreate() { return true; }
        // Every address reports image/png, whatever path pickImage builds.
        @Override public String getType(Uri uri) { return "image/png"; }
        // No cursor is offered; the image bytes come from the stream supplier that pickImage
        // registers for each address.
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    };

    /** Taps the upload view and answers the picker with an image. */
    private void pickImage(Activity screen, int upload) {
        // The click is expected to start the picker for a result; that request is taken next so
        // its intent can be answered in receiveResult.
        click(screen, upload);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The upload view's id in the path gives each upload slot its own address and so its own
        // stream supplier.
        Uri image = Uri.parse("content://test.gallery/" + upload);
        ShadowContentResolver.registerProviderInternal("test.gallery", GALLERY);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 by 30 ARGB bitmap is compressed to PNG at quality 100. The bytes are kept, and the
        // supplier opens a new stream over them each time, so every read starts from the first
        // byte.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(image,
                () -> new ByteArrayInputStream(png.toByteArray()));
        // Answers the original request with RESULT_OK and the image address as its data, and
        // settle() is called before returning.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(image));
        settle();
    }

    @Test
    public void orangeMoneyActivationNeedsBothImagesThenPrints() {
        ActiveOrangeMoney screen = fromCategory(R.id.active_orangeMoney, ActiveOrangeMoney.class);
        type(screen, R.id.name_orange, "Hala Samir");
        type(screen, R.id.phone_orange, "01234567890");
        click(screen, R.id.active_orange);
        assertEquals(text(R.string.fill_all_f), toast());

        type(screen, R.id.nationalID_orange, "29001010101234");
        // With only one image, activation is refused with add_twoImage, so the second upload slot
        // is checked on its own.
        pickImage(screen, R.id.upload1);
        click(screen, R.id.active_orange);
        assertEquals(text(R.string.add_twoImage), toast());

        pickImage(screen, R.id.upload2);
        click(screen, R.id.active_orange);
        // Printing is waited for before the toast is read.
        waitForPrint();
        assertEquals(text(R.string.paiddone), toast());
        assertTrue(printed().contains("الرقم القومي : 29001010101234"));
        assertTrue(printed().contains("رقم العملية : 1"));
    }

    @Test
    public void newLandlineRequestSendsTheImagesAndPrints() {
        // This screen is opened directly and not through the category menu.
        NewLineLand screen = open(NewLineLand.class);
        type(screen, R.id.gov_newLine, "02");
        type(screen, R.id.phone_newLine, "23456789");
        click(screen, R.id.add_newLine);
        assertEquals(text(R.string.fill_all_f), toast());

        type(screen, R.id.name_newLine, "Karim Fathy");
        pickImage(screen, R.id.upload1);
        pickImage(screen, R.id.upload2);
        click(screen, R.id.add_newLine);
        assertEquals("Result", startedScreen(screen));
        assertEquals(text(R.string.paiddone), toast());
        // The gov_newLine value 02 and the number 23456789 are printed joined, as 0223456789.
        assertTrue(printed().contains("رقم التليفون  : 0223456789"));
        assertTrue(printed().contains("الاسم  : Karim Fathy"));
    }
}
