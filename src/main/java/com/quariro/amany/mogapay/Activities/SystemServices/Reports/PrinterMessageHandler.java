/*
 * Handles print-connection status messages for the results activity. Each of the codes 100 to 103
 * shows a toast. The connected, failed and lost cases also drive printing, dialogs or the
 * activity's lifecycle through the fields and methods of ProcessesReportsResults.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

class PrinterMessageHandler extends Handler {
    final ProcessesReportsResults results;

    PrinterMessageHandler(ProcessesReportsResults results) {
        this.results = results;
    }

    @Override
    public void handleMessage( Message msg) {
                // Any other what value matches no case and is ignored.
                switch (msg.what) {
                    case 100:
                        Toast.makeText(results, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                        break;
                    case 101:
                        try {
                            Toast.makeText(results, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                            // The print image is built before the delayed task is scheduled. If
                            // building throws, the catch block runs and no disconnect or field
                            // clearing is queued.
                            results.buildPrintImage();
                            // Delays the disconnect and field clearing by 10000 ms without holding
                            // this handler's thread.
                            postDelayed(() -> {
                                // The delayed task checks printJob for null. When it is null the
                                // disconnect is skipped, but the fields are still cleared.
                                if(results.printJob != null)
                                {
                                    results.printJob.disconnect();
                                }
                                // The window's decor view is the root of the whole screen, so the
                                // clearing starts from the top of the view tree.
                                results.clearEditTexts((ViewGroup) results.getWindow().getDecorView());
                            }, 10000);
                        }
                        catch (Exception ex)
                        {
                            results.showMessageDialog(results.getResources().getString(R.string.errorFindPairedDevices));
                            results.dialogHelper.dismiss();
                        }
                        break;
                    case 102:
                        Toast.makeText(results, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                        // A failed connection dismisses the progress dialog, shows the error
                        // dialog and then closes the activity.
                        results.dialogHelper.dismiss();
                        results.dialogHelper.showErrorDialog(results);
                        results.finish();
                        break;
                    case 103:
                        Toast.makeText(results, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                        results.dialogHelper.dismiss();
                }
            }

    }
