/*
 * Runnable that PrinterCallback posts to the UI thread. It keeps a reference to that callback, and
 * its run() has no effect.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Donation;

class EmptyRunnable implements Runnable {

  private final PrinterCallback printerCallback;

  EmptyRunnable(PrinterCallback printerCallback) {
    this.printerCallback = printerCallback;
  }

  @Override
  public void run() {
    // Doing nothing here.
  }
}
