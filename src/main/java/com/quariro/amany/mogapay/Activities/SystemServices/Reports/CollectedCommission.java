package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import java.util.List;

import app.model.credit.report.ReportItem;
import app.api.net.ApiClient;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;

/**
 * Represents the page where the user can display the collected commission
 * of the selected date.
 *
 */

public class CollectedCommission extends BaseActivity {
  private String centerId, secretKey;
  private TextView titleView;
  private ImageView backButton;

  DatePicker fromDatePicker;
  DatePicker toDatePicker;
  /**
   * Running sum used by showCommissionTotal. It is reset to 0.0 after each display, so repeated
   * searches do not pile up.
   */
  private Double commissionTotal = 0.0 ;

  TextView commissionView;

  ScrollView scrollView;

  DialogHelper progressDialog;

  String fromDate, toDate;

  Button getCommissionButton;
  /** Handles the get Collected Commission Repots service call.*/
    final void requestCommission() {
        // fromDate and toDate must already be set when this is called. The reply is handled by
        // CollectedCommissionResponseCallback.
        ApiClient.getInstance().createService().getAgentReports(centerId, secretKey, fromDate, toDate, "")
                .enqueue(new CollectedCommissionResponseCallback(this));
    }
  /**
      * Loads user's information .
      */
    private void loadUserInfo() {
        UserSession session = new UserSession(this);
        secretKey = session.getSecretKey();
        centerId = session.getUserId();
    }


  /**
     * Binds the views of the {@link CollectedCommission} class.
     * And fills the views that have a content.
     */
    private void bindViews() {
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        commissionView = findViewById(R.id.collectedCommision);
        fromDatePicker = findViewById(R.id.from_commission);
        toDatePicker = findViewById(R.id.to_commission);
        getCommissionButton = findViewById(R.id.getCommission);
        scrollView = findViewById(R.id.scroll_collected);
        // Runs during binding, so centerId and secretKey are set before any listener can trigger a
        // request.
        loadUserInfo();
        titleView.setText(getResources().getString(R.string.collected_commission));
    }

    /**
     * Binds the listeners of the views of the {@link CollectedCommission} class.
     */
    private void bindListeners() {
        backButton.setOnClickListener(new CollectedCommissionHomeListener(this));
        getCommissionButton.setOnClickListener(new CollectedCommissionSearchListener(this));
    }



    /**
     * Overrides the onCreate method.
     * This method is called upon initializing {@link CollectedCommission}
     * It binds the views and the listeners.
     * @param savedInstanceState The bundle.
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collected_commission);
        // Views must be found before listeners are attached to them.
        bindViews();
        bindListeners();
    }


  /*** assign the commission to the appropriate view according to commission items */
  void showCommissionTotal(List<ReportItem> items){
    // Items whose type is in neither list below add nothing to the total.
    for (int i=0; i < items.size(); i++) {
      double commissionValue = items.get(i).getCommission();
      String type = items.get(i).getType();

      // Type names must match exactly, case included. Matching types add their commission as
      // given.
      if (type.equals("KhadamatyPaymentRecord") || type.equals("FinancialTransactions") ||
              type.equals("NewLandLine") || type.equals("OrangeMoneyPokets") || type.equals("BillsCompany")
              || type.equals("BankEgypt") || type.equals("DistriputerPaymentRecord")
              || type.equals("EtisalatPaymentRecord") || type.equals("MomkenPaymentRecord")
              || type.equals("Card"))

          commissionTotal += commissionValue;

      else if (type.equals("KhadamatyPaymentRecord-Return") || type.equals("FinancialTransactions-Return")
              || type.equals("NewLandLine-Return") || type.equals("OrangeMoneyPokets-Return") || type.equals("BillsCompany-Return")
              || type.equals("BankEgypt-Return")) {
          // Return types always lower the total. A negative value is added as is, and a
          // positive one is negated. For example, 2.5 and -2.5 both subtract 2.5.
          if (commissionValue < 0)
              commissionTotal += commissionValue;
          else
              commissionTotal += commissionValue * -1;
      }

    }

    // Floors to three decimals, toward negative infinity. 12.34567 becomes 12.345, and -1.2345
    // becomes -1.235.
    commissionTotal = Math.floor(commissionTotal * 1000)/1000;
    commissionView.setVisibility(View.VISIBLE);
    commissionView.setText(String.valueOf(commissionTotal));
    // Reset after display so the next call starts from zero.
    commissionTotal = 0.0;
  }
}
