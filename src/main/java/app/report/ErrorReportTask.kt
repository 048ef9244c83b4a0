package app.report

/** The ad web view's error report task: the one the MRAID bridge runs too. */
typealias ErrorReportTask = workers.ErrorReportTask
