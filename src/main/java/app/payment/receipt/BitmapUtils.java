package app.payment.receipt;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Bitmap to the monochrome bytes the built-in printer's printImage(bytes, width, height) takes.
 */
public class BitmapUtils {

    /**
     * 1 bit per pixel, rows top to bottom, each row (width + 7) / 8 bytes with the leftmost pixel
     * in the top bit; a bit is 1 (black) when the pixel is opaque and darker than mid grey.
     */
    public static byte[] toBytes(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int rowBytes = (width + 7) / 8;
        byte[] data = new byte[rowBytes * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = bitmap.getPixel(x, y);
                int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                if (Color.alpha(pixel) >= 128 && luminance < 128) {
                    data[y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return data;
    }
}
