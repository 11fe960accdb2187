package com.quariro.amany.mogapay.area11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.payment.printer.PrinterManager;

import com.quariro.amany.mogapay.AppTestBase;

import java.util.List;

/** Helpers of the area-11 job tests: waiting for the next screen and reading what it shows or printed. */
abstract class Area11Base extends AppTestBase {

    /** Asserts that the built-in printer printed all these lines. */
    void assertPrinted(String... lines) {
        List<String> printed = PrinterManager.getInstance().getPrinted();
        assertTrue(printed.toString(), printed.containsAll(List.of(lines)));
    }

    void assertStarted(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}
