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
                Toast.makeText(this.machineCharge, "جاري الاتصال بالطابعة", 1).show();
                return;
            case 101:
                try {
                    Toast.makeText(this.machineCharge, "تم الاتصال بالطابعة ", 1).show();
                    // print() runs only after preparePrint and a 10-second sleep. An exception
                    // from any step, including an interrupted sleep, goes to the catch below.
                    this.machineCharge.preparePrint();
                    Thread.sleep(10000);

                    if (this.machineCharge.printService != null) {
                        this.machineCharge.printService.print();
                    }
                    MachineCharge activity = this.machineCharge;
                    // The whole window decor view is printed after printService, so this still
                    // runs when printService is null.
                    activity.printView((ViewGroup) activity.getWindow().getDecorView());
                    return;
                } catch (Exception e) {
                    this.machineCharge.showError(this.machineCharge.getResources().getString(R.string.errorFindPairedDevices));
                    this.machineCharge.printerDialog.dismiss();
                    return;
                }
            case 102:
                Toast.makeText(this.machineCharge, "فشل الاتصال بالطابعة", 1).show();
                // The order is dismiss, then reshow printerDialog, then finish this activity.
                this.machineCharge.printerDialog.dismiss();
                this.machineCharge.printerDialog.showDialog(this.machineCharge);
                this.machineCharge.finish();

                return;
            case 103:
                Toast.makeText(this.machineCharge, "انقطع الاتصال بالطابعة", 1).show();
                this.machineCharge.printerDialog.dismiss();
                Intent intent = new Intent(this.machineCharge, Result.class);
                // The result text travels under "keyR", so Result has to read that key to show it.
                intent.putExtra("keyR", this.machineCharge.resultText);

                intent.addFlags(67141632);
                this.machineCharge.startActivity(intent);
                return;
            default:
                return;
        }
    }
}
