/*
 * Turns printer connection messages into UI actions on PayInsurances, chosen by msg.what. Code 101
 * prints the receipt, then ten seconds later disconnects and clears the inputs. Code 102 shows the
 * error dialog and closes the screen. Code 103 opens Result and clears the task. Code 100 only
 * shows a toast, and any unlisted code does nothing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class PrinterHandler extends Handler {
    private final PayInsurances payInsurances;

    PrinterHandler(PayInsurances insurances) {
        this.payInsurances = insurances;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                Toast.makeText(
                        payInsurances,
                        "جاري الاتصال بالطابعة",
                        Toast.LENGTH_LONG
                ).show();
                break;
            case 101:
                try {
                    Toast.makeText(
                            payInsurances, "تم الاتصال بالطابعة ",
                            Toast.LENGTH_LONG
                    ).show();
                    // Printing runs on this handler's thread. If it throws, the catch runs and the
                    // delayed disconnect is never scheduled.
                    payInsurances.printBluetoothReceipt();
                    // Waits 10 seconds between sending the print and disconnecting, without holding
                    // the handler's thread; every input under the decor view is then cleared.
                    postDelayed(() -> {
                        if (payInsurances.printerSink != null)
                            payInsurances.printerSink.disconnect();
                        // clearEditTexts receives the whole decor view, so inputs anywhere in the
                        // window are reached.
                        payInsurances.clearEditTexts((ViewGroup) payInsurances.getWindow().getDecorView());
                    }, 10000);
                } catch (Exception e) {
                    // A print error shows the paired-device message and closes the progress.
                    payInsurances.showMessage(payInsurances.getResources().getString(R.string.errorFindPairedDevices));
                    payInsurances.helper.dismiss();
                }
                break;
            case 102:
                Toast.makeText(
                        payInsurances,
                        "فشل الاتصال بالطابعة",
                        Toast.LENGTH_LONG
                ).show();
                // The progress dialog closes before the error dialog opens, and finish then ends
                // the screen.
                payInsurances.helper.dismiss();
                payInsurances.helper.showErrorDialog(payInsurances);
                payInsurances.finish();
                break;
            case 103:
                Toast.makeText(
                        payInsurances,
                        "انقطع الاتصال بالطابعة",
                        Toast.LENGTH_LONG
                ).show();
                payInsurances.helper.dismiss();
                // Result receives the service id as keyR and the service name as typeR.
                Intent intentOptions = new Intent(payInsurances, Result.class);
                intentOptions.putExtra("keyR", payInsurances.serviceId);
                intentOptions.putExtra("typeR", payInsurances.serviceName);
                // These flags make Result the root of a new task, so Back cannot return to the
                // payment screen.
                intentOptions.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                payInsurances.startActivity(intentOptions);
                break;
        }
    }
}
