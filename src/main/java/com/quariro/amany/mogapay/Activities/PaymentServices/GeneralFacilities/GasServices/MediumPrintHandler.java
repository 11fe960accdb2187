package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;

/**
 * UI-thread handler for Bluetooth-printer state messages.
 * States: 100 = connecting, 101 = connected, 102 = failed, 103 = disconnected.
 */
class MediumPrintHandler extends Handler {

    final EnergyGasCompanyMedium medium;

    MediumPrintHandler(EnergyGasCompanyMedium medium) {
        this.medium = medium;
    }

    /**
     * Codes other than 100 to 103 match no case and are ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                Toast.makeText(medium, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                break;
            case 101:
                try {
                    Toast.makeText(medium, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    // The receipt is printed, then the link is held for ten seconds before
                    // disconnecting, and this handler's thread stays free for that time.
                    medium.printBluetoothReceipt();
                    postDelayed(() -> {
                        if (medium.bluetoothPrinter != null) {
                            medium.bluetoothPrinter.disconnect();
                        }
                        // Runs only if printing succeeded; a print failure skips the clearing and
                        // only closes the loader.
                        medium.clearEditTexts((ViewGroup) medium.getWindow().getDecorView());
                    }, 10000);
                } catch (Exception ignored) {
                    medium.loadingHelper.dismiss();
                }
                break;
            case 102:
                Toast.makeText(medium, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                medium.loadingHelper.dismiss();
                medium.loadingHelper.showErrorDialog(medium);
                // On failure the screen is finished after the error dialog is shown.
                medium.finish();
                break;
            case 103: {
                Toast.makeText(medium, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                // Opens the result screen with this service's key and name, and the flags drop the
                // payment screen from the stack.
                Intent errorScreenIntent = new Intent(medium, Result.class);
                errorScreenIntent.putExtra("keyR", "303");
                errorScreenIntent.putExtra("typeR", "شركة طاقة للغاز متوسط");
                errorScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                medium.startActivity(errorScreenIntent);
                medium.loadingHelper.dismiss();
            }
        }
    }
}
