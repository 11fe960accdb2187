/*
 * Switches on message.what for BeitZakahFragment; PrinterSelectListener installs this handler on
 * the printer through setHandler. Code 100 only shows a toast. Code 101 prints the receipt and
 * schedules a disconnect and input clearing. Code 102 hides the status, shows the error dialog and
 * finishes the activity. Code 103 hides the status and opens Result with the service id. Any other
 * code is ignored.
 */
package app.payment.ui2;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

/** Reacts to Bluetooth printer connection state messages. */
class PrintHandler extends Handler {

    final BeitZakahFragment owner;

    PrintHandler(BeitZakahFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 100: {
                Toast.makeText(owner.getActivity(), "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                break;
            }
            case 101: {
                try {
                    Toast.makeText(owner.getActivity(), "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    // Printing runs on this handler's thread; the disconnect and the input
                    // clearing follow 10000 ms later, and queued messages are handled meanwhile.
                    owner.printBluetoothReceipt();
                    postDelayed(() -> {
                        // bitmapPrinter is read when the delayed task runs, not when it is posted,
                        // so whichever printer the fragment holds then is the one disconnected;
                        // getActivity() must still return an activity at that time.
                        if (owner.bitmapPrinter != null)
                            owner.bitmapPrinter.disconnect();
                        ViewGroup viewGroup = (ViewGroup) owner.getActivity().getWindow().getDecorView();
                        // Clearing starts from the window's decor view, so every input on the
                        // screen is reached.
                        owner.clearInputs(viewGroup);
                    }, 10000);

                } catch (Exception e){
                    // A failure while printing reports errorFindPairedDevices and hides the
                    // status.
                    owner.showMessage(owner.getResources().getString(R.string.errorFindPairedDevices));
                    owner.statusController.dismiss();
                }
                break;
            }
            case 102: {
                Toast.makeText(owner.getActivity(), "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                owner.statusController.dismiss();
                owner.statusController.showErrorDialog(owner.getActivity());
                owner.getActivity().finish();
                break;
            }
            case 103: {
                Toast.makeText(owner.getActivity(), "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                owner.statusController.dismiss();
                Intent intent = new Intent(owner.getActivity(), Result.class);
                // Result receives serviceId under the key keyR.
                intent.putExtra("keyR", owner.serviceId);
                // These flags start Result in a fresh task, removing this activity and the rest of
                // the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.startActivity(intent);
                break;
            }

        }
    }
}
