/*
 * Handler that reacts to printer status messages by their what code, and each case shows a fixed
 * toast. Code 100 only notifies, 101 builds the Bluetooth receipt, 102 closes the screen after an
 * error dialog, and 103 moves on to the Result screen. Codes outside 100 to 103 are ignored.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class PrintHandler extends Handler {

    final InstallmentsPayment payment;

    PrintHandler(InstallmentsPayment payment) {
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
                    payment.buildBluetoothReceipt();
                    // Ten seconds (10000 ms) after the receipt is built, the printer is
                    // disconnected if one is still set. Every input under the window's decor view
                    // is then cleared.
                    postDelayed(() -> {
                        if (payment.bluetoothPrinter != null)
                            payment.bluetoothPrinter.disconnect();
                        payment.clearInputs((ViewGroup) payment.getWindow().getDecorView());
                    }, 10000);
                } catch (Exception e) {
                    // A failure while building the receipt reports a paired-device error and
                    // closes the loading dialog.
                    payment.showMessage(payment.getResources().getString(R.string.errorFindPairedDevices));
                    payment.loadingHelper.dismiss();
                }
                break;
            case 102:
                Toast.makeText(payment, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                payment.loadingHelper.dismiss();
                payment.loadingHelper.showErrorDialog(payment);
                payment.finish();
                break;
            case 103:
                Toast.makeText(payment, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                payment.loadingHelper.dismiss();
                // The service id and name go to Result as keyR and typeR. The flags start Result
                // in a cleared task, so the payment screen is not left behind.
                Intent result = new Intent(payment, Result.class);
                result.putExtra("keyR", payment.serviceId);
                result.putExtra("typeR", payment.serviceName);
                result.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                payment.startActivity(result);
                break;
        }
    }
}
