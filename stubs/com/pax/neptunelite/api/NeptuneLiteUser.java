// Stand-in for the PAX NeptuneLite SDK (a device): hands out the DAL of the terminal, whose printer records
// each bitmap it prints. A run reads the PAX receipts back with NeptuneLiteUser.getPrinted() (and may clear it).
package com.pax.neptunelite.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.pax.dal.IDAL;
import com.pax.dal.IPrinter;
import com.pax.dal.entity.EFontTypeAscii;
import com.pax.dal.entity.EFontTypeExtCode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NeptuneLiteUser {
    private static final NeptuneLiteUser instance = new NeptuneLiteUser();
    private static final List<Bitmap> printed = new CopyOnWriteArrayList<>();
    private final Printer printer = new Printer();

    public static NeptuneLiteUser getInstance() {
        return instance;
    }

    public IDAL getDal(Context context) {
        return () -> printer;
    }

    /** The bitmaps printed so far, oldest first. */
    public static List<Bitmap> getPrinted() {
        return printed;
    }

    private static class Printer implements IPrinter {
        private final List<Bitmap> buffer = new ArrayList<>();

        @Override
        public synchronized void init() {
            buffer.clear();
        }

        @Override
        public void fontSet(EFontTypeAscii asciiFontType, EFontTypeExtCode cFontType) {
            // Fonts shape text only; this printer is handed bitmaps.
        }

        @Override
        public synchronized void printBitmap(Bitmap bitmap) {
            buffer.add(bitmap);
        }

        @Override
        public synchronized void start() {
            printed.addAll(buffer);
            buffer.clear();
        }
    }
}
