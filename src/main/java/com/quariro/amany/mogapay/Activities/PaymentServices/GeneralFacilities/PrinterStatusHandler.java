package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

/**
 * Handles status messages from the Bluetooth printer connection flow
 * of {@code GeneralFacilitiesPay}.
 */
class PrinterStatusHandler extends Handler {

    private final GeneralFacilitiesPay activity;

    PrinterStatusHandler(GeneralFacilitiesPay activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only codes 100 to 103 are handled; any other what value is ignored.
        switch (msg.what) {
            case 100:
                // Connecting to the printer
                Toast.makeText(activity, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                break;
            case 101:
                // Printer connected — proceed with print job
                try {
                    Toast.makeText(activity, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    // The receipt is built before the wait and the ready callback, and the form is
                    // cleared only after them; the 10000 ms delay does not hold this handler's
                    // thread.
                    activity.buildBluetoothReceipt();
                    postDelayed(() -> {
                        if (activity.bluetoothPrinter != null) {
                            activity.bluetoothPrinter.disconnect();
                        }
                        activity.clearEditTexts((ViewGroup) activity.getWindow().getDecorView());
                    }, 10000);
                } catch (Exception e1) {
                    // A failure while building the receipt lands here and leaves the form
                    // uncleared.
                    activity.showMessage(activity.getResources().getString(R.string.errorFindPairedDevices));
                    activity.dialogHelper.dismiss();
                }
                break;
            case 102:
                // Connecting to the printer failed
                Toast.makeText(activity, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                activity.dialogHelper.dismiss();
                activity.dialogHelper.showErrorDialog(activity);
                // Unlike code 103, a failed connection ends this screen without opening Result.
                activity.finish();
                break;
            case 103:
                // Printer connection lost — proceed to result
                Toast.makeText(activity, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                activity.dialogHelper.dismiss();
                Intent intent = new Intent(activity, Result.class);
                intent.putExtra("keyR", activity.billsId);
                intent.putExtra("typeR", activity.billsName);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
        }
    }
}
