package com.quariro.amany.mogapay.Printer.PaxPrinter;

import android.util.Log;

import com.pax.dal.exceptions.PrinterDevException;

/**
 * One PAX print job on the DAL printer: open() empties the printer's buffer before the receipt is drawn,
 * close() prints what printBitmap handed to it.
 */
public class PaxPrinterSession {
    private static final PaxPrinterSession instance = new PaxPrinterSession();

    public static PaxPrinterSession getInstance() {
        return instance;
    }

    public void open() {
        try {
            BasicClass.getDal2().getPrinter().init();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }

    public void close() throws PrinterDevException {
        BasicClass.getDal2().getPrinter().start();
    }
}
