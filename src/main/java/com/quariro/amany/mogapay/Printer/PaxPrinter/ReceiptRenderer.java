/*
 * Draws receipt content onto a caller-supplied Canvas with one anti-aliased black Paint, placing
 * text against a fixed 400-pixel width. Both text methods measure with the current paint, so the
 * text size should be set before drawing. drawImage fills the canvas white and draws a bitmap at
 * the top-left corner, and drawLogo places the logo with offsets chosen by a width.
 */
package com.quariro.amany.mogapay.Printer.PaxPrinter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.quariro.amany.mogapay.R;

public class ReceiptRenderer {

    private Canvas canvas;
    private Paint paint;
    private int width = 400;
    private Context context;

    public ReceiptRenderer(Canvas canvas,Context ctx) {

        context=ctx;
        this.canvas = canvas;
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(Color.BLACK);
    }

    public void drawImage(Bitmap bitmap) {
        this.canvas.drawColor(Color.WHITE);
        this.canvas.drawBitmap(bitmap, 0, 0, null);
    }

    public void drawTextRight(String text, int y) {
        int margin = 20;
        float txtWidth = this.paint.measureText(text);
        // With the 20-pixel margin, a string 100 pixels wide starts at x = 400 - 120 = 280, so its
        // right edge sits 20 pixels in from 400.
        float x =  this.width - (txtWidth + margin);
        this.canvas.drawText(text, x, y, this.paint);
    }

    public void drawTextCentered(String text, int y) {
        float txtWidth = this.paint.measureText(text);
        int centerX = this.width / 2;
        float x =  centerX - (txtWidth / 2);
        this.canvas.drawText(text, x, y, this.paint);
    }

    public void setTextSize(int size) {
        this.paint.setTextSize(size);
    }


    public void drawLogo(int bitmapWidth)
    {
        final Bitmap bitmap;
        bitmap = BitmapFactory.decodeResource(context.getResources(),R.drawable.logo_pax);
        int extraSpaceFromLeft = 0, extraSpaceFromTop = -90;
        // A width under 700 shifts the logo 50 pixels right and only 10 pixels up; wider targets
        // draw it 90 pixels above the top edge.
        if(bitmapWidth < 700)
        {
            extraSpaceFromLeft = 50;
            extraSpaceFromTop = -10;
        }

        try {
            canvas.drawBitmap(bitmap, extraSpaceFromLeft, extraSpaceFromTop, null);
        }catch (Exception e)
        {
            e.printStackTrace();
        }


    }
}
