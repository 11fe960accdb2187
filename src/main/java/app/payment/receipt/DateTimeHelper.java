package app.payment.receipt;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Receipt date and time, the text preparation for the built-in printer, and small conversions
 * used by the payment screens.
 */
public class DateTimeHelper {

    /**
     * Today as "yyyy-MM-dd", with ASCII digits whatever the device locale.
     */
    public String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * The time now as "HH:mm" on a 24-hour clock.
     */
    public String getTime() {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
    }

    /**
     * True when the text holds an Arabic letter; such text goes to the built-in printer as it is.
     */
    public boolean isArabic(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (Character.UnicodeBlock.of(text.charAt(i)) == Character.UnicodeBlock.ARABIC) {
                return true;
            }
        }
        return false;
    }

    /**
     * The text with its characters in reverse order, as the built-in printer needs for text that
     * is not Arabic (phone numbers, the website).
     */
    public String reverseText(String text) {
        return new StringBuilder(text).reverse().toString();
    }

    /**
     * The bitmap as a Base64 JPEG string, the form in which images are uploaded.
     */
    public String encodeImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The picked image scaled so that its longer side is maxSize pixels.
     */
    public Bitmap loadScaledBitmap(Context context, Uri uri, int maxSize) throws IOException {
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = (float) maxSize / Math.max(width, height);
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }

    /**
     * The area code of a governorate entry written "code - name": "2 - Cairo" gives "2".
     */
    public String getAreaCode(String governorate) {
        int dash = governorate.indexOf('-');
        return (dash < 0 ? governorate : governorate.substring(0, dash)).trim();
    }

    public Double parseAmount(String amount) {
        return Double.valueOf(amount);
    }
}
