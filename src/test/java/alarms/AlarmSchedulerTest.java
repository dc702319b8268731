/*
 * Checks that scheduling an alarm for a work spec reuses the alarm id it already holds, and that
 * new ids are taken from the stored next_alarm_manager_id counter, which wraps to 0 after
 * Integer.MAX_VALUE.
 */
package alarms;

import static org.junit.Assert.assertEquals;

import android.app.AlarmManager;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AlarmSchedulerTest {
    @Test
    public void aWorkSpecKeepsItsAlarmIdAndNewIdsWrapAfterMaxValue() {
        Context context = RuntimeEnvironment.getApplication();
        // Both executors run tasks inline, so the database writes are done before each assertion
        // reads them.
        WorkManagerImpl workManager = new WorkManagerImpl(context,
                new Configuration.Builder().setExecutor(Runnable::run).build(),
                new WorkManagerTaskExecutor(Runnable::run), true);
        WorkDatabase db = workManager.getWorkDatabase();
        db.workSpecDao().insertWorkSpec(new WorkSpec("a", "Worker"));
        db.workSpecDao().insertWorkSpec(new WorkSpec("b", "Worker"));
        // The counter starts at 41, so the first new id handed out is 41.
        db.preferenceDao().insertPreference(new Preference("next_alarm_manager_id", 41L));

        AlarmScheduler.scheduleAlarm(context, workManager, "a", 1000L);
        AlarmScheduler.scheduleAlarm(context, workManager, "a", 2000L);
        // Scheduling "a" a second time keeps id 41, and the counter moves on only once, to 42.
        assertEquals(41, db.systemIdInfoDao().getSystemIdInfo("a").systemId);
        assertEquals(Long.valueOf(42L), db.preferenceDao().getLongValue("next_alarm_manager_id"));

        db.preferenceDao().insertPreference(new Preference("next_alarm_manager_id", (long) Integer.MAX_VALUE));
        AlarmScheduler.scheduleAlarm(context, workManager, "b", 3000L);
        // With the counter at Integer.MAX_VALUE, "b" gets that id and the counter wraps to 0
        // instead of overflowing.
        assertEquals(Integer.MAX_VALUE, db.systemIdInfoDao().getSystemIdInfo("b").systemId);
        assertEquals(Long.valueOf(0L), db.preferenceDao().getLongValue("next_alarm_manager_id"));

        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        // Three calls leave two alarms: the second alarm for "a" replaced its first, so "a"'s
        // alarm fires at 2000.
        assertEquals(2, Shadows.shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(2000L, Shadows.shadowOf(alarms).getScheduledAlarms().get(0).getTriggerAtMs());
    }
}
