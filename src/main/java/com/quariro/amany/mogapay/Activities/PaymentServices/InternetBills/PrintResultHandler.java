/*
 * Reacts to printer connection messages for InternetBillsPay, keyed by msg.what. Code 100 only
 * shows a toast. Code 101 prints the receipt and schedules cleanup. Code 102 finishes the screen
 * after an error dialog, and code 103 opens the Result screen. Codes outside 100 to 103 are
 * ignored.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class PrintResultHandler extends Handler {
    final InternetBillsPay pay;
    PrintResultHandler(InternetBillsPay pay) {
        this.pay = pay;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                Toast.makeText(pay, "جاري الاتصال بالطابعة",Toast.LENGTH_LONG).show();
                break;

            case 101: //كود الطباعه
                try {
                    Toast.makeText(pay, "تم الاتصال بالطابعة ",Toast.LENGTH_LONG).show();
                    // If building the receipt throws, no cleanup is scheduled; the catch shows an
                    // error message and dismisses the dialog instead.
                    pay.buildBluetoothReceipt();
                    // The 10000 ms delay is counted from this post, so the link stays open and the
                    // fields stay filled for ten seconds after the receipt is built.
                    postDelayed(() -> {

                        if (pay.printListener != null) {
                            pay.printListener.disconnect();
                        }
                        // Clear the input fields of the screen
                        pay.clearTextFields((ViewGroup) pay.getWindow().getDecorView());
                    }, 10000);

                }catch (Exception e){
                    // Any exception while printing shows the paired-devices error, not only a
                    // pairing failure.
                    pay.showMessage(pay.getResources().getString(R.string.errorFindPairedDevices));
                    pay.dialogHelper.dismiss();
                }
                break;

            case 102:
                Toast.makeText(pay,"فشل الاتصال بالطابعة",Toast.LENGTH_LONG).show();
                pay.dialogHelper.dismiss();
                // The dialog is dismissed and the error dialog shown before the activity finishes.
                pay.dialogHelper.showErrorDialog(pay);
                pay.finish();

                break;

            case 103:
                Toast.makeText(pay,"انقطع الاتصال بالطابعة",Toast.LENGTH_LONG).show();
                pay.dialogHelper.dismiss();
                Intent intent=new Intent(pay, Result.class);
                // Result receives "4" as keyR and the pay screen's title as typeR; NEW_TASK with
                // CLEAR_TASK removes the pay screen from the back stack.
                intent.putExtra("keyR","4");
                intent.putExtra("typeR",pay.title);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                pay.startActivity(intent);

                break;

        }
    }

}
