package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

/**
 * Turns printer status codes 100–103 into toasts and screen changes. Other codes are ignored.
 */
class OneCardPayPrinterHandler extends Handler {

    final OneCardPay oneCardPay;

    OneCardPayPrinterHandler(OneCardPay oneCardPay) {
        this.oneCardPay = oneCardPay;
    }

    // Handles the printer connection messages
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Connecting to the printer
            case 100:
                Toast.makeText(oneCardPay, "جاري الاتصال بالطابعة",
                        Toast.LENGTH_LONG).show();
                break;
            // Connected to the printer
            case 101:
                try {
                    Toast.makeText(oneCardPay, "تم الاتصال بالطابعة ",
                            Toast.LENGTH_LONG).show();
                    // The receipt is rendered, then the printer is disconnected 10000 ms (10 s)
                    // later. This handler's thread keeps processing other messages during that
                    // time.
                    oneCardPay.renderReceipt();
                    postDelayed(() -> {
                        if (oneCardPay.bluetoothPrinter != null) {
                            oneCardPay.bluetoothPrinter.disconnect();
                        }
                        // Fields are cleared only after a print that finishes without exception
                        // and the delay. A print exception skips this and shows the paired-devices
                        // error.
                        oneCardPay.clearEditTexts((ViewGroup) oneCardPay.getWindow().getDecorView());
                    }, 10000);
                } catch (Exception e) {
                    // Show dialog
                    oneCardPay.showErrorDialog(oneCardPay.getResources().getString(R.string.errorFindPairedDevices));
                    oneCardPay.loadingDialog.dismiss();
                }
                break;
            // A failed connection shows the error dialog and finishes the activity in the same
            // step.
            case 102:
                // Not connected (show popup)
                Toast.makeText(oneCardPay, "فشل الاتصال بالطابعة",
                        Toast.LENGTH_LONG).show();
                oneCardPay.loadingDialog.dismiss();
                oneCardPay.loadingDialog.showErrorDialog(oneCardPay);
                oneCardPay.finish();
                break;
            case 103:
                // Disconnected from printer
                Toast.makeText(oneCardPay, "انقطع الاتصال بالطابعة",
                        Toast.LENGTH_LONG).show();
                oneCardPay.loadingDialog.dismiss();
                // Passes the fixed "keyR" and "typeR" values for this service to Result.
                Intent intent =new Intent(oneCardPay, Result.class);
                intent.putExtra("keyR",String.valueOf("27"));
                intent.putExtra("typeR", "شحن الوان كارد");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                oneCardPay.startActivity(intent);
                break;
        }
    }
}
