package app.printing;

import android.graphics.Bitmap;

/**
 * One line of a receipt for the device print service: its text, size, weight and alignment (a Gravity value),
 * and an image printed above the text, if one is set.
 */
public class PrintLine {
    private final String text;
    private final int size;
    private final boolean bold;
    private final int gravity;
    private Bitmap image;

    public PrintLine(String text, int size, boolean bold, int gravity) {
        this.text = text;
        this.size = size;
        this.bold = bold;
        this.gravity = gravity;
    }

    /** A plain line with the printer's default alignment. */
    public PrintLine(String text, int size) {
        this(text, size, false, 0);
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public int getSize() {
        return size;
    }

    public boolean isBold() {
        return bold;
    }

    public int getGravity() {
        return gravity;
    }

    public Bitmap getImage() {
        return image;
    }
}
