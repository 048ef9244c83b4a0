/*
 * Callable that optionally queues a send job on the controller's own executor and always returns
 * null. The job is a Q9.b_2 built from the controller, the constant 1 and the settings, wrapped in
 * K_2 together with that executor and a new h_2.
 */
package app.analytics4;

import I4.h_2;

import h6.K_2;
import h6.L_2;
import h6.w_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import o6.e_2;

public final class CrashReportTask implements Callable {

  public final boolean sendImmediately;
  public final w_2 reportController;
  public final e_2 reportSettings;

  public CrashReportTask(boolean sendImmediately, w_2 reportController,
      e_2 reportSettings) {
    this.sendImmediately = sendImmediately;
    this.reportController = reportController;
    this.reportSettings = reportSettings;
  }

  @Override
  public final Object call() {
    // When sendImmediately is false, call does nothing at all.
    if (sendImmediately) {
      // Queue the send work on the controller's executor
      w_2 controller = this.reportController;
      e_2 settings = reportSettings;
      Q9.b_2 sendTask = new Q9.b_2(controller, 1, settings);
      ExecutorService commonExecutor = L_2.a;
      h_2 completionSource = new h_2<>();
      Executor executor = controller.l;
      // execute only hands the work off, so call returns before the send runs. The caller cannot
      // observe completion through the return value.
      executor.execute(new K_2(sendTask, executor, completionSource));
    }

    return null;
  }
}
