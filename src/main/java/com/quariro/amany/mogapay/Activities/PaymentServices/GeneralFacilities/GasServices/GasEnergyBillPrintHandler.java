package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;

/**
 * Turns printer status codes into UI steps for the gas bill screen; codes other than 100 to 103
 * are ignored.
 */
class GasEnergyBillPrintHandler extends Handler {

    final GasCompanyEnergyBill bill;

    GasEnergyBillPrintHandler(GasCompanyEnergyBill activity) {
        this.bill = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // connecting to the printer
            case 100:
                Toast.makeText(bill, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                break;

            // connected to the printer
            case 101:
                try {
                    Toast.makeText(bill, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    bill.printBluetoothReceipt();
                    // Disconnects and clears the form only after a fixed 10-second delay; the
                    // handler's thread is not blocked meanwhile.
                    postDelayed(() -> {

                        if (bill.bluetoothPrinter != null) {
                            bill.bluetoothPrinter.disconnect();
                        }
                        bill.clearEditTexts((ViewGroup) bill.getWindow().getDecorView());
                    }, 10000L);

                } catch (Exception ignored) {
                    // A failure while printing only dismisses the dialog, so the views are not
                    // reset.
                    bill.dialogHelper.dismiss();
                }
                break;

            // connection to the printer failed
            case 102:
                Toast.makeText(bill, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                bill.dialogHelper.dismiss();
                bill.dialogHelper.showErrorDialog(bill);
                bill.finish();
                break;

            // connection to the printer lost
            case 103:
                Toast.makeText(bill, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(bill, Result.class);
                // A lost connection goes to the result screen with these extras instead of an
                // error dialog, and this activity is not finished here.
                intent.putExtra("keyR", "302");
                intent.putExtra("typeR", "شركة طاقه للغاز-سداد اخطار");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK
                );
                bill.startActivity(intent);
                bill.dialogHelper.dismiss();
                break;

            default:
                break;
        }
    }
}
