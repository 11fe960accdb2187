/*
 * Runnable that PrinterCallback posts to the UI thread on each print result; its run method
 * contains no statements.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels.BeinSport;

class PrinterStatusRunnable implements Runnable
{
    final PrinterCallback printerListener;

    PrinterStatusRunnable(PrinterCallback printerListener)
    {
        this.printerListener = printerListener;
    }

    @Override
    public void run()
    {
    }
}
