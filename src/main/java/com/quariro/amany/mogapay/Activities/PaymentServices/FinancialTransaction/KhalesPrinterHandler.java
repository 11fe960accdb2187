/*
 * Turns printer status messages into toasts and screen changes for KhalesServicePayment. Code 100
 * only shows a toast. Code 101 prints over Bluetooth and schedules a delayed disconnect and form
 * reset. Code 103 dismisses the helper and opens the Result screen. Code 102 shows an error dialog
 * and finishes the activity. Other codes are ignored.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class KhalesPrinterHandler extends Handler {
  final KhalesServicePayment payment;

  KhalesPrinterHandler(KhalesServicePayment payment){
    this.payment = payment;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 100:
        Toast.makeText(payment, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
        break;
      case 101:
        try {
          Toast.makeText(payment, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
          // If printing throws, the catch shows an error message and dismisses the helper, and no
          // delayed disconnect is scheduled.
          payment.printViaBluetooth();
          // Disconnects 10 s (10 * 1000 ms) later, and this handler's thread handles other
          // messages meanwhile.
          postDelayed(() -> {
            if (payment.bluetoothPrinter != null) {
              payment.bluetoothPrinter.disconnect();
            }
            // The delayed task clears the input fields found under the window's decor view, so the
            // form is empty for the next payment.
            payment.clearInputs((ViewGroup) payment.getWindow().getDecorView());
          }, 10 * 1000);
        } catch (Exception e) {
          payment.showMessage(payment.getResources().getString(R.string.errorFindPairedDevices));
          payment.bluetoothHelper.dismiss();
        }
        break;
      case 103:
        Toast.makeText(payment, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
        payment.bluetoothHelper.dismiss();
        Intent gotoResult1 = new Intent(payment, Result.class);
        // serviceId travels under the key keyR, so the Result screen must read that exact key.
        gotoResult1.putExtra("keyR", payment.serviceId);
        payment.startActivity(gotoResult1);
        break;
      case 102:
        Toast.makeText(payment, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
        payment.bluetoothHelper.dismiss();

        payment.bluetoothHelper.showErrorDialog(payment);
        payment.finish();

        break;
    }
  }
}
