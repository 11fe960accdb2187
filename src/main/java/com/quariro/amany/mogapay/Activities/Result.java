/*
 * Confirmation screen that shows an Arabic success message chosen by the "keyR" intent extra and
 * hands the exit button to ResultServiceClickListener. Keys 1 and 2 also read "typeR" as an int,
 * key 2 reads "SpinnerPosition", and key 4 reads "typeR" as a string.
 */
package com.quariro.amany.mogapay.Activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.quariro.amany.mogapay.R;

public class Result extends BaseActivity {

    TextView resultText;
    Button exitButton;
    String keyCode;
    int typeCode;
    int spinnerPosition = 0;
    String typeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // prepareActivity runs before super.onCreate, so whatever it configures is in place before
        // the base activity setup.
        prepareActivity();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_result);
        resultText = (TextView) findViewById(R.id.result);
        exitButton = (Button) findViewById(R.id.exit);
        keyCode = getIntent().getStringExtra("keyR");
        // A missing extra becomes the empty string, so the string switch does not throw
        // NullPointerException and falls through to the default message.
        if (keyCode == null)
            keyCode = "";
        switch (keyCode) {
            case "1":
                resultText.setText("تم الشحن بنجاح");
                // getIntExtra returns 0 when "typeR" is absent or was not stored as an int.
                typeCode = getIntent().getIntExtra("typeR", 0);
                break;
            case "2":
                resultText.setText("تم ارسال كود الشحن بنجاح");
                typeCode = getIntent().getIntExtra("typeR", 0);
                spinnerPosition = getIntent().getIntExtra("SpinnerPosition", 0);
                break;
            case "3":
                resultText.setText("تم دفع فاتورة التليفون الارضي بنجاح");
                break;
            case "4":
                resultText.setText("تم دفع فاتورة الانترنت بنجاح");
                // Here "typeR" is read as a string; if the sender stored an int under that key,
                // getStringExtra returns null.
                typeText = getIntent().getStringExtra("typeR");
                break;
            case "5":
                resultText.setText("تم دفع فاتورة اتصالات بنجاح");
                break;
            case "6":
                resultText.setText("تم دفع فاتورة أورانج بنجاح");
                break;
            case "7":
                resultText.setText("تم دفع فاتورة فودافون بنجاح");
                break;
            // Key 90 shows its own message, which differs from key 5's message only in the
            // spelling of the company name.
            case "90":
                resultText.setText("تم دفع فاتورة أتصالات بنجاح");
                break;
            case "15":
                resultText.setText("تم دفع الفاتورة بنجاح");
                break;
            case "12":
                resultText.setText("تم التحويل بنجاح");
                break;
            case "20":
                resultText.setText("تم دفع الفاتورة بنجاح");
                break;
            case "21":
                resultText.setText("تم شحن الجيجات بنجاح");
                break;
            case "25":
                resultText.setText("تم دفع الفاتورة بنجاح");
                break;
            // These seven keys share the generic paid message, the same text the default branch
            // shows for any key not listed.
            case "13":
            case "34":
            case "27":
            case "77":
            case "78":
            case "79":
            case "459":
                resultText.setText("تم الدفع بنجاح");
                break;
            // Keys 125 to 127 use the same bill-paid message as keys 15, 20 and 25.
            case "125":
            case "126":
            case "127":
                resultText.setText("تم دفع الفاتورة بنجاح");
                break;
            default:
                resultText.setText("تم الدفع بنجاح");
                break;
        }
        exitButton.setOnClickListener(new ResultServiceClickListener(this));
    }
}
