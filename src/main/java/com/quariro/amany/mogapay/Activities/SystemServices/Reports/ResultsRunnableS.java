package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

/** Runs {@link ProcessesReportsResults#printPaxEducationReceipt()}. */
class ResultsRunnableS implements Runnable {

  final ProcessesReportsResults results;

  /**
  * Constructor for the ResultsRunnableS class.
  * @param activity the ProcessesReportsResults object.
  */
    ResultsRunnableS(ProcessesReportsResults activity) {
        results = activity;
    }

    /**
     * Only delegates to the activity. The thread it runs on is whichever one posts this runnable.
     */
    @Override
    public void run() {
        results.printPaxEducationReceipt();
    }


}
