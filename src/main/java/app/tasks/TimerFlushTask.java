package app.tasks;

import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.FlushReason;

/**
 * Clears the pending timer, flushes the timer and runs the timer task.
 */
public final class TimerFlushTask implements Runnable {
  /**
   * Shared instance; the class holds no per-instance state.
   */
  public static final TimerFlushTask instance = new TimerFlushTask();

  @Override
  public void run() {
    Preferences.pendingTimer = null;
    AppEventsLogger.Companion.getFlushBehavior();
    AppEventQueue.flushAndWait(FlushReason.TIMER);
  }
}
