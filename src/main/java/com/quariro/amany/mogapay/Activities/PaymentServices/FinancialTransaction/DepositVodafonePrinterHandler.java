/*
 * Turns the printer status messages it receives into actions on DepositVodafoneCashPayment,
 * dispatching on msg.what. Code 101 prints the receipt and schedules a disconnect and form reset.
 * Code 102 closes the screen after requesting an error dialog, and 103 opens the Result screen.
 * Code 100 only shows a toast, and any other code is ignored.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class DepositVodafonePrinterHandler extends Handler {

    final DepositVodafoneCashPayment payment;

    DepositVodafonePrinterHandler(DepositVodafoneCashPayment payment) {
        this.payment = payment;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {//此处msg.what为接收到的消息
            case 100: {//连接中
                Toast.makeText(payment, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                break;
            }
            case 101: {//连接成功
                try {
                    Toast.makeText(payment, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    // If printBluetoothReceipt throws, the delayed disconnect below is never
                    // scheduled, and the catch shows the paired-device error instead.
                    payment.printBluetoothReceipt();
                    // Disconnects 10 seconds later; other messages on this handler's looper still
                    // run meanwhile.
                    postDelayed(() -> {
                        // The delayed task reads the field when it runs, so it disconnects
                        // whatever printer is stored there ten seconds later, or skips the
                        // disconnect if the field is null.
                        if (payment.bitmapPrinter != null){
                            payment.bitmapPrinter.disconnect();
                        }
                        //clear
                        payment.clearInputs((ViewGroup) payment.getWindow().getDecorView());
                    }, 10000);
                } catch (Exception e) {
                    payment.showMessage(payment.getResources().getString(R.string.errorFindPairedDevices));
                    payment.progressHelper.dismiss();
                }
                break;

            }
            case 102: {//连接失败
                Toast.makeText(payment, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                payment.progressHelper.dismiss();
                payment.progressHelper.showErrorDialog(payment);
                payment.finish();
                break;

            }
            case 103: {//连接断开
                Toast.makeText(payment, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                payment.progressHelper.dismiss();
                Intent intent = new Intent(payment, Result.class);
                // Unlike DepositResultClickListener, this sets no task-clearing flags, so Result
                // is pushed on top of the current stack with the same keyR service id.
                intent.putExtra("keyR", payment.serviceId);
                payment.startActivity(intent);
                break;
            }
        }
    }
}
