/*
 * Schedules and cancels exact wake-up alarms that fire a delay-met command for a work item. Each
 * work item gets a stable integer id that also serves as the PendingIntent request code.
 * scheduleAlarm reuses the id already stored for the work item or draws a new one from a persisted
 * counter, records the mapping, then calls setExactAlarm. cancelAlarm and setExactAlarm build the
 * same intent with the same request code, so a cancel matches the alarm set earlier.
 */
package alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.impl.WorkDatabase;

import androidx.work.Logger;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemalarm.CommandIntents;

import androidx.work.impl.model.PreferenceDao;
import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;

import androidx.work.impl.utils.IdGenerator;


public final class AlarmScheduler {
    public static final String TAG = Logger.tagWithPrefix("Alarms");

    public static void cancelAlarm(Context context, String workSpecId, int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_NO_CREATE makes getService return null instead of creating a PendingIntent when no
        // matching one exists. In that case nothing is cancelled for this id and intent.
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, CommandIntents.createDelayMetIntent(context, workSpecId), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null && alarmManager != null) {
            Logger.get().debug(TAG, String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", new Object[]{workSpecId, Integer.valueOf(alarmId)}));
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * triggerAt is wall-clock milliseconds, because setExactAlarm uses RTC_WAKEUP.
     */
    public static void scheduleAlarm(Context context, WorkManagerImpl workManager, String workSpecId, long triggerAt) {
        WorkDatabase workDatabase = workManager.getWorkDatabase();
        SystemIdInfoDao systemIdInfoDao = (SystemIdInfoDao) workDatabase.systemIdInfoDao();
        SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpecId);
        int alarmId;
        // A work item that already holds an id keeps it. Its old alarm is cancelled and replaced
        // under the same request code, and no counter value is consumed.
        if (systemIdInfo != null) {
            cancelAlarm(context, workSpecId, systemIdInfo.systemId);
            setExactAlarm(context, workSpecId, systemIdInfo.systemId, triggerAt);
            return;
        }
        // The class lock keeps concurrent callers in this process from reading the same counter
        // value; endTransaction() sits in finally so it runs even when reading or writing throws.
        synchronized (IdGenerator.class) {
            workDatabase.beginTransaction();
            try {
                PreferenceDao preferenceDao = workDatabase.preferenceDao();
                Long storedId = ((PreferenceDao_Impl) preferenceDao).getLongValue("next_alarm_manager_id");
                int nextId = 0;
                // Example: a stored value of 41 gives alarmId 41 and writes 42 back. No stored
                // value gives alarmId 0 and writes 1.
                if (storedId != null) {
                    alarmId = storedId.intValue();
                } else {
                    alarmId = 0;
                }
                // The stored next id wraps back to 0 after Integer.MAX_VALUE
                if (alarmId != Integer.MAX_VALUE) {
                    nextId = alarmId + 1;
                }
                ((PreferenceDao_Impl) workDatabase.preferenceDao()).insertPreference(new Preference("next_alarm_manager_id", nextId));
                workDatabase.setTransactionSuccessful();
            } finally {
                workDatabase.endTransaction();
            }
        }
        // The work-item-to-id mapping is written outside the lock and transaction, after the
        // counter update has committed.
        systemIdInfoDao.insertSystemIdInfo(new SystemIdInfo(workSpecId, alarmId));
        setExactAlarm(context, workSpecId, alarmId, triggerAt);
    }

    public static void setExactAlarm(Context context, String workSpecId, int alarmId, long triggerAt) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT updates the extras of an existing matching PendingIntent instead of
        // creating a second one.
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, CommandIntents.createDelayMetIntent(context, workSpecId), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (alarmManager != null) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }
}
