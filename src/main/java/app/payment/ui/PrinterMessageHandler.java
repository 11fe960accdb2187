package app.payment.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Home;

/**
 * Handler for printer connection and printing messages
 */
class PrinterMessageHandler extends Handler {
    final FirstBirthFragment screen;

    PrinterMessageHandler(FirstBirthFragment screen) {
        this.screen = screen;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes other than 100 to 103 are ignored.
        switch (msg.what) {
            case 100:
                // Connecting to printer
                Toast.makeText(screen.getActivity(), "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                break;
            case 101:
                // Connected - build and print receipt
                try {
                    Toast.makeText(screen.getActivity(), "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    screen.buildReceipt();
                    // Completion is reported only after this fixed 10-second wait, not on a signal
                    // from the printer.
                    postDelayed(() -> {
                        if (screen.printListener != null) {
                            screen.printListener.disconnect();
                        }
                        // Passes the whole window's view tree, so inputs anywhere on screen are reset.
                        screen.clearInputs((ViewGroup) screen.getActivity().getWindow().getDecorView());
                    }, 10000);
                } catch (Exception e) {
                    // A failure while building the receipt still dismisses the loading dialog so
                    // the screen is not left blocked.
                    screen.showMessage("خطأ :" + e.getMessage());
                    screen.loadingDialog.dismiss();
                }
                break;
            case 102:
                // Connection failed
                Toast.makeText(screen.getActivity(), "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                screen.loadingDialog.dismiss();
                // A failed connection closes the activity rather than offering a retry.
                screen.getActivity().finish();
                break;
            case 103:
                // Connection lost - go back to the home screen
                Toast.makeText(screen.getActivity(), "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(screen.getActivity(), Home.class);
                // Unlike code 102, this activity is not finished here.
                screen.startActivity(intent);
                screen.loadingDialog.dismiss();
                break;
        }
    }
}
