// Stand-in for the PAX DAL SDK (a device): the terminal's printer. init() empties its buffer, printBitmap adds
// to it, start() prints what it holds. NeptuneLiteUser's printer records what it prints.
package com.pax.dal;

import android.graphics.Bitmap;

import com.pax.dal.entity.EFontTypeAscii;
import com.pax.dal.entity.EFontTypeExtCode;
import com.pax.dal.exceptions.PrinterDevException;

public interface IPrinter {
    void init() throws PrinterDevException;

    void fontSet(EFontTypeAscii asciiFontType, EFontTypeExtCode cFontType) throws PrinterDevException;

    void printBitmap(Bitmap bitmap) throws PrinterDevException;

    void start() throws PrinterDevException;
}
