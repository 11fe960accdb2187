/*
 * Reacts to printer connection messages for ExternalDocFragment: codes 100 to 103 cover
 * connecting, connected, failed and disconnected, and any other code is ignored. On connect it
 * prints the slip and schedules a disconnect and form reset; on failure it closes the progress
 * dialog and finishes the activity; on disconnect it goes to the home screen.
 */
package app.payment.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.R;

class PrinterHandler extends Handler {
    final ExternalDocFragment printActivity;

    PrinterHandler(ExternalDocFragment printActivity) {
        this.printActivity = printActivity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {

            // connecting
            case 100:
                Toast.makeText(printActivity.getActivity(), "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                break;

            // connected
            case 101:
                try {
                    Toast.makeText(printActivity.getActivity(), "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    // printSlip runs on this handler's thread inside the try, so an exception it
                    // throws is caught below.
                    printActivity.printSlip();
                    // Disconnects 10000 ms, that is 10 seconds, after printSlip, without blocking
                    // this handler's thread.
                    postDelayed(() -> {
                        if (printActivity.printerDriver != null) {
                            printActivity.printerDriver.disconnect();
                        }
                        // The form inputs under the window's decor view are cleared after the
                        // disconnect.
                        ViewGroup vg = (ViewGroup) (printActivity.getActivity().getWindow().getDecorView());
                        printActivity.clearInputs(vg);
                    }, 10000);

                } catch (Exception ex) {
                    // A failure while printing shows the paired-devices error and closes the
                    // progress dialog.
                    printActivity.showMessage(printActivity.getResources().getString(R.string.errorFindPairedDevices));
                    printActivity.progress.dismiss();
                }

                break;

            // connection failed
            case 102:
                Toast.makeText(printActivity.getActivity(), "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                printActivity.progress.dismiss();
                // Failure ends the host activity, so the user leaves this screen.
                printActivity.getActivity().finish();
                break;

            // disconnected
            case 103:
                Toast.makeText(printActivity.getActivity(), "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                // Opens Home as a new screen without finishing the current activity.
                Intent goHome = new Intent(printActivity.getActivity(), Home.class);
                printActivity.startActivity(goHome);
                printActivity.progress.dismiss();

                break;

            default:
                break;
        }
    }

}
