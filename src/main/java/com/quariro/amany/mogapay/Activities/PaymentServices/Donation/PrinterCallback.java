/*
 * Stub for a remote print callback. Each onResult, whatever its code, posts an EmptyRunnable to
 * the enquiry activity's UI thread, so the result itself changes nothing on screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Donation;

import android.os.RemoteException;

class PrinterCallback extends app.printing.PrintCallback.Stub {

  private final Donation2Enquiry enquiryActivity;

  PrinterCallback(Donation2Enquiry enquiryActivity) {
    this.enquiryActivity = enquiryActivity;
  }

  @Override
  public void onResult(int i) throws RemoteException {
    enquiryActivity.runOnUiThread(new EmptyRunnable(this));
  }
}
