// Stand-in that opens WorkManager's package-private CommandHandler.createDelayMetIntent (the intent an
// exact alarm fires) to the merged alarm code; WorkManager makes the intent.
package androidx.work.impl.background.systemalarm;

import android.content.Context;
import android.content.Intent;

public final class CommandIntents {
    public static Intent createDelayMetIntent(Context context, String workSpecId) {
        return CommandHandler.createDelayMetIntent(context, workSpecId);
    }
}
