// Stand-in for the Emarsys SDK's in-app presenter part that keeps a pending action to run.
package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionOwner {
    public Function0<Unit> action;
}
