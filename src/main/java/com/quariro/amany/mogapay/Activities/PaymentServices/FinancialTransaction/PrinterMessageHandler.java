package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

/**
 * Turns printer-connection message codes 100–103 from the printer link into toasts, printing and
 * navigation on MachineCharge.
 */
class PrinterMessageHandler extends Handler {
    final MachineCharge machineCharge;

    PrinterMessageHandler(MachineCharge MachineCharge) {
        this.machineCharge = MachineCharge;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // 100 only reports that a connection is in progress; the screen state does not change.
            case 100:
                Toast.makeText(this.machineCharge, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                return;
            case 101:
                try {
                    Toast.makeText(this.machineCharge, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    // disconnect() runs only after the drawing and a 10-second delay. An exception
                    // from the drawing goes to the catch below.
                    this.machineCharge.drawBluetoothReceipt();
                    postDelayed(() -> {

                        if (this.machineCharge.bluetoothPrinter != null) {
                            this.machineCharge.bluetoothPrinter.disconnect();
                        }
                        MachineCharge activity = this.machineCharge;
                        // The inputs are cleared after the disconnect, so this still
                        // runs when bluetoothPrinter is null.
                        activity.clearInputs((ViewGroup) activity.getWindow().getDecorView());
                    }, 10000);
                    return;
                } catch (Exception e) {
                    this.machineCharge.showMessage(this.machineCharge.getResources().getString(R.string.errorFindPairedDevices));
                    this.machineCharge.loadingDialog.dismiss();
                    return;
                }
            case 102:
                Toast.makeText(this.machineCharge, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                // The order is dismiss, then the error dialog, then finish this activity.
                this.machineCharge.loadingDialog.dismiss();
                this.machineCharge.loadingDialog.showErrorDialog(this.machineCharge);
                this.machineCharge.finish();

                return;
            case 103:
                Toast.makeText(this.machineCharge, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                this.machineCharge.loadingDialog.dismiss();
                Intent intent = new Intent(this.machineCharge, Result.class);
                // The service id travels under "keyR", so Result has to read that key to show it.
                intent.putExtra("keyR", this.machineCharge.serviceId);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                this.machineCharge.startActivity(intent);
                return;
            default:
                return;
        }
    }
}
