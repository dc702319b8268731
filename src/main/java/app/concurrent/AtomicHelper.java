/*
 * Performs the two atomic updates that AsyncFuture instances rely on, using field updaters passed
 * in by the caller. One counts down the remaining inputs. The other installs a set of seen
 * exceptions at most once, so racing threads end up sharing one set.
 */
package app.concurrent;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicHelper extends AtomicHelperBase {
   public final AtomicReferenceFieldUpdater<AsyncFuture<?>, Set<Throwable>> seenExceptionsUpdater;
   public final AtomicIntegerFieldUpdater<AsyncFuture<?>> waitersUpdater;

   public AtomicHelper(AtomicReferenceFieldUpdater seenExceptionsUpdater, AtomicIntegerFieldUpdater waitersUpdater) {
      super(null);
      this.seenExceptionsUpdater = seenExceptionsUpdater;
      this.waitersUpdater = waitersUpdater;
   }

   @Override
   public final int decrementRemaining(AsyncFuture<?> futuresCombiner) {
      // Returns the count after the decrement, so a result of 0 means this call brought it to
      // zero.
      return this.waitersUpdater.decrementAndGet(futuresCombiner);
   }

   // Installs the set only while no other set has been stored yet.
   @Override
   public final void setSeenExceptions(AsyncFuture futuresCombiner, Set newValue) {
      Set set = null;

      // The first attempt expects null. After a failed attempt the loop rereads the field and
      // stops as soon as a non-null set is present, so a set stored by another thread is kept.
      while(!this.seenExceptionsUpdater.compareAndSet(futuresCombiner, set, newValue)) {
         set = this.seenExceptionsUpdater.get(futuresCombiner);
         if(set != null) {
            break;
         }
      }

   }
}
