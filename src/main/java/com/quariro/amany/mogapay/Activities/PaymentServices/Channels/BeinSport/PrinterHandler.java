/*
 * Handler that turns printer status messages into UI actions on BeinSportPay. Codes 100 to 103
 * each show a fixed Arabic toast. Code 101 also builds the receipt image and schedules a
 * disconnect and form clearing. Code 102 dismisses the loading dialog, shows the error dialog and
 * finishes the screen. Code 103 dismisses the dialog and opens Result in a fresh task. Other codes
 * are ignored.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels.BeinSport;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class PrinterHandler extends Handler
{
    final BeinSportPay pay;

    PrinterHandler(BeinSportPay pay)
    {
        // The no-argument Handler constructor binds to the Looper of the constructing thread,
        // which must have one; when built on the main thread, messages run on the UI thread.
        super();
        this.pay = pay;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 100:
                Toast.makeText(pay, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                break;
            case 101:
                try
                {
                    Toast.makeText(pay, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    pay.buildReceiptImage();

                    // Disconnects 10 s (10000 ms) after building the receipt, without blocking
                    // this handler's thread.
                    postDelayed(() -> {
                        // imageListener may still be null here, and then disconnect is skipped;
                        // the form fields under the decor view are cleared either way.
                        if (pay.imageListener != null)
                        {
                            pay.imageListener.disconnect();
                        }
                        pay.clearEditTexts((ViewGroup) pay.getWindow().getDecorView());
                    }, 10000);
                }
                catch (Exception e)
                {
                    // A failure while building the receipt ends here, with imageListener left
                    // as is.
                    pay.showMessage(pay.getResources().getString(R.string.errorFindPairedDevices));
                    pay.loadingDialog.dismiss();
                }
                break;
            case 102:
                Toast.makeText(pay, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                pay.loadingDialog.dismiss();
                pay.loadingDialog.showErrorDialog(pay);
                pay.finish();
                break;

            case 103:
                Toast.makeText(pay, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                pay.loadingDialog.dismiss();
                Intent home = new Intent(pay, Result.class);
                home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pay.startActivity(home);
                break;
        }
    }
}
