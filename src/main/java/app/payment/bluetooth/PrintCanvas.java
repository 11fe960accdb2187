/*
 * Draws a receipt onto an off-screen bitmap. createCanvas must run first to allocate a white
 * bitmap five times as tall as it is wide; then a setup paint method picks the paint and the draw
 * calls put text and images on it. getCroppedBitmap returns the top part, down to the lowest point
 * tracked. Only drawText and drawImage move that point, so the crop height comes from those two
 * calls alone.
 */
package app.payment.bluetooth;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Canvas-based printing implementation
 */

public class PrintCanvas {
    private Bitmap bitmap = null;
    private Canvas canvas = null;
    private int width;
    /**
     * lastImageWidth holds the width of the most recent image that drew successfully, and stays 0
     * until one does.
     */
    int lastImageWidth = 0;
    private float currentY = 0;
    public Paint paint = null;
    /**
     * canvasWidth is fixed at 400 and is used for right and centre alignment, whatever width was
     * passed to createCanvas.
     */
    private int canvasWidth = 400;

    /**
     * For a width of 384 the bitmap is 384 by 1920 pixels, filled white before any drawing.
     */
    public void createCanvas(int width) {
        int height = (width * 5);
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        this.width = width;
    }

    public int getCurrentY() {
        return (int) currentY;
    }

    public int getWidth() {
        return width;
    }

    public void setupNormalPaint() {
        paint = new Paint();
        paint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.NORMAL));
        paint.setAntiAlias(true);// 设置画笔
        paint.setColor(Color.BLACK);
        paint.setTextSize(25.0f);// 字号
    }

    public void setupBoldLargePaint() {
        paint = new Paint();
        paint.setAntiAlias(true);// 设置画笔
        paint.setColor(Color.BLACK);
        paint.setTextSize(32.0f);// 字号
        paint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
    }

    public void setupBoldMediumPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);// 设置画笔
        paint.setColor(Color.BLACK);
        paint.setTextSize(22.0f);// 字号
        paint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
    }

    public void setupBoldLargestPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);// 设置画笔
        paint.setColor(Color.BLACK);
        paint.setTextSize(36.0f);// 字号
        paint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
    }

    /**
     * This paint keeps the default text size and colour and has no anti-aliasing; with CENTER
     * alignment, the x passed to drawText is the middle of the text.
     */
    public void setupCenteredPaint() {
        paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setupSmallPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);// 设置画笔
        paint.setColor(Color.BLACK);
        paint.setTextSize(19.0f);// 字号
        paint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.NORMAL));
    }

    /**
     * For text 100 pixels wide, x = 400 - (100 + 20) = 280, so the text ends 20 pixels from the
     * 400 edge. currentY is not updated.
     */
    public void drawTextRight(String text, int y) {
        float textWidth = paint.measureText(text);
        final int margin = 20;
        float x = canvasWidth - (textWidth + margin);
        this.canvas.drawText(text, x, y, paint);
    }

    /**
     * canvasWidth / 2 is the integer 200, so text 100 pixels wide starts at x = 150. currentY is
     * not updated.
     */
    public void drawTextCenter(String text, int y) {
        float textWidth = paint.measureText(text);
        float x = (canvasWidth / 2) - (textWidth / 2);
        this.canvas.drawText(text, x, y, paint);
    }

    /**
     * Changes only the current paint; a later setup call replaces the paint and this size is lost.
     */
    public void setTextSize(int size) {
        paint.setTextSize(size);
    }

    /**
     * currentY only ever grows, so it tracks the lowest baseline drawn; parts of letters that hang
     * below the baseline are not counted.
     */
    public void drawText(float x, float y, String text) {
        this.canvas.drawText(text, x, y, this.paint);
        if (this.currentY < y) {
            this.currentY = y;
        }
    }

    /**
     * icon is a drawable resource id. If decoding gives no bitmap or drawing throws, the exception
     * is caught and printed, and currentY and lastImageWidth stay unchanged.
     */
    public void drawImage(float x, float y, Context context, int icon) {
        try {
            Bitmap qrcode = BitmapFactory.decodeResource(context.getResources(),
                    icon);
            // An image drawn at y 50 with a height of 120 moves currentY to 170, unless currentY
            // is already lower than that.
            this.canvas.drawBitmap(qrcode, x, y, null);
            // track the lowest point drawn so far
            if (this.currentY < y + qrcode.getHeight()) {
                this.currentY = y + qrcode.getHeight();
            }
            lastImageWidth = qrcode.getWidth();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Crops from the top-left corner to width by currentY. If nothing has been tracked, currentY
     * is 0, and createBitmap throws an exception for a height of zero.
     */
    public Bitmap getCroppedBitmap() {
        return Bitmap.createBitmap(bitmap, // Source
                0, // Xcoord of top left corner
                0, // Ycoord of top left corner
                width, // Width
                getCurrentY() // Height
        );
    }
}
