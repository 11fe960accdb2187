package com.quariro.amany.mogapay.telecombills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.payment.printer.PrinterManager;

import com.quariro.amany.mogapay.AppTestBase;

import java.util.List;

/** Helpers of the telecom bill job tests: waiting for the next screen and reading what it shows or printed. */
abstract class TelecomBillsTestBase extends AppTestBase {

    /** Asserts that the built-in printer printed all these lines. */
    void assertPrinted(String... lines) {
        List<String> printed = PrinterManager.getInstance().getPrinted();
        assertTrue(printed.toString(), printed.containsAll(List.of(lines)));
    }

    void assertStarted(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}
