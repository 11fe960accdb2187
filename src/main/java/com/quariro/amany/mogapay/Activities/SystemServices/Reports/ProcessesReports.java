package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

 /**
 * Represents the page where the user can select two dates{ from date , to date}
 * where the reports should be displayed for.
 */
public class ProcessesReports extends BaseActivity {

  private TextView titleView;
  private ImageView backButton;
  String centerID = "";
  private LinearLayout showReportsLayout;
  TextView fromDateView, toDateView;
  private ImageView fromCalendarIcon, toCalendarIcon;
  String toDate, fromDate;

  /**
    * Initializes the views with their content.
    */
  private void initData(){
    // Replaces the "" default. This is null when the starting intent carries no "centerID" extra.
    centerID = getIntent().getStringExtra("centerID");
    fromDateView.setText(currentDate());
    toDateView.setText(currentDate());
    // Both ends default to today, so an untouched form covers a single day.
    fromDate = currentDate();
    toDate = currentDate();
    titleView.setText(getResources().getString(R.string.new_report));
  }

  /**
     * Binds the views of the {@link ProcessesReports} class.
     * And fills the views that have a content.
     */
  private void bindViews() {
    titleView = findViewById(R.id.titleToolbar);
    backButton = findViewById(R.id.back);
    showReportsLayout = findViewById(R.id.Show_reports);
    fromDateView = findViewById(R.id.fromDate);
    toDateView = findViewById(R.id.toDate);
    fromCalendarIcon = findViewById(R.id.fromCalender);
    toCalendarIcon = findViewById(R.id.toCalender);
    // initData uses the title and date views, so it must run after they are found.
    initData();

  }

    /**
     * Binds the listeners of the views of the {@link ProcessesReports} class.
     */
  private void bindListeners() {

    backButton.setOnClickListener(new ProcessesReportsHomeListener(this));
    fromCalendarIcon.setOnClickListener(new ProcessesReportsFromPickerListener(this));
    toCalendarIcon.setOnClickListener(new ReportsDateClickListener(this));
    showReportsLayout.setOnClickListener(new ReportsSearchClickListener(this));

  }

    /** Returns the current date.*/
  public String currentDate(){
    long date = System.currentTimeMillis();
    // Locale.US keeps ASCII digits whatever the device locale. The output is zero-padded, so month
    // 3, day 7 gives "03/07/" followed by the year.
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy",Locale.US);
    String dateString = sdf.format(date);
    return dateString;
  }
    /**
     * Overrides the onCreate method.
     * This method is called upon initializing {@link ProcessesReports}
     * It binds the views and the listeners.
     * @param savedInstanceState The bundle.
     * */
    @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_processes_reports);
    // Views must be found before bindListeners attaches to them.
    bindViews();
    bindListeners();
  }

  }
