/*
 * Reacts to printer status messages on the ChargeCards screen by message code. Code 101 prints one
 * receipt for each entry in cardList and schedules a disconnect. Code 102 reports failure, shows
 * the error dialog and finishes the activity, and 103 opens Result. Code 100 only shows a toast,
 * and codes outside these four are ignored.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ChargeCards;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class PrintHandler extends Handler{
    final ChargeCards chargeCards;

    /**
     * The no-argument Handler constructor binds to the Looper of the constructing thread, so this
     * object must be built on a thread that has one.
     */
    PrintHandler(ChargeCards chargeCards) {
        this.chargeCards = chargeCards;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what)
        {
            case 100: {
                Toast.makeText(chargeCards, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                break;
            }

            case 101: {

                try {
                    Toast.makeText(chargeCards, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    // Before each print, the card's values are copied into the activity's shared
                    // fields, so printBluetoothReceipt runs with card i's code, serial, amount,
                    // operation and reference. After the loop, those fields hold the last card's
                    // values.
                    for (int i = 0; i < chargeCards.cardList.size(); i++) {
                        chargeCards.chargeCode = chargeCards.cardList.get(i).getChargeCode();
                        chargeCards.cardSerial = chargeCards.cardList.get(i).getCardSerial();
                        // cardValue takes the card's total amount, replacing the enquiry value set
                        // in ChargeResponseCallback.
                        chargeCards.cardValue = chargeCards.cardList.get(i).getTotalAmount();
                        chargeCards.operationNumber = chargeCards.cardList.get(i).getOperationId();
                        chargeCards.referenceNumber = chargeCards.cardList.get(i).getBillRefNumber();
                        chargeCards.printBluetoothReceipt();
                    }
                    // Disconnects 10000 ms, ten seconds, after the last print call, without
                    // blocking this thread.
                    postDelayed(() -> {
                        if (chargeCards.bluetoothPrinter != null)
                            chargeCards.bluetoothPrinter.disconnect();
                        chargeCards.clearEditTexts((ViewGroup) chargeCards.getWindow().getDecorView());
                    }, 10000);
                }catch (Exception e){
                    // An exception thrown inside the loop shows errorFindPairedDevices and
                    // dismisses progress, and the delayed disconnect is then never scheduled.
                    chargeCards.showMessage(chargeCards.getResources().getString(R.string.errorFindPairedDevices));
                    chargeCards.printerHelper.dismiss();
                }
                break;
            }
            case 102: {
                Toast.makeText(chargeCards, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                chargeCards.printerHelper.dismiss();
                chargeCards.printerHelper.showErrorDialog(chargeCards);
                chargeCards.finish();
                break;
            }
            case 103:
            {
                Toast.makeText(chargeCards, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                chargeCards.printerHelper.dismiss();
                Intent intent_print = new Intent(chargeCards, Result.class);
                // Result receives keyR "2", the card type and spinnerPosition; ResultOpenListener
                // sends the same first two extras without the spinner position.
                intent_print.putExtra("keyR", "2");
                intent_print.putExtra("typeR", chargeCards.cardType);
                intent_print.putExtra("SpinnerPosition", chargeCards.spinnerPosition);
                chargeCards.startActivity(intent_print);
                break;
            }
        }
    }
}
