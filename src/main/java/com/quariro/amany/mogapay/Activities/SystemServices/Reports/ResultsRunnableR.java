package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

/** Runs {@link ProcessesReportsResults#printPaxServiceReceipt()}. */
class ResultsRunnableR implements Runnable {
  final ProcessesReportsResults results;

  /**
  * Constructor for the ResultsRunnableR class.
  * @param activity the ProcessesReportsResults object.
  */
    ResultsRunnableR(ProcessesReportsResults activity) {
        results = activity;
    }


    /**
     * Only delegates to the activity. The thread it runs on is whichever one posts this runnable.
     */
    @Override
    public void run() {
        results.printPaxServiceReceipt();
    }


}
