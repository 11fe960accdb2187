/*
 * Runnable whose run has no body, so posting it to the UI thread changes nothing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels;

class NoOpRunnable implements Runnable {
    final PrinterCallback callback;

    NoOpRunnable(PrinterCallback callback)
      {
          super();
          this.callback = callback;
      }

    public void run() {
    }
}
