package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

/** Runs {@link ProcessesReportsResults#printPaxHighEducationReceipt()}. */
class ResultsRunnableT implements Runnable {
  final ProcessesReportsResults results;

  /**
  * Constructor for the ResultsRunnableT class.
  * @param activity the ProcessesReportsResults object.
  */
    ResultsRunnableT(ProcessesReportsResults activity) {
        results = activity;
    }


    /**
     * Only delegates to the activity. The thread it runs on is decided by whoever posts this
     * runnable.
     */
    @Override
    public void run() {
        results.printPaxHighEducationReceipt();
    }


}
