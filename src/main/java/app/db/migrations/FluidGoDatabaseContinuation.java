/*
 * Resumes FluidGoDatabase.clearEntriesFor. On resumption invokeSuspend stores the incoming result,
 * flags stateBits and calls clearEntriesFor again with null and this object.
 */
package app.db.migrations;

import com.quavatra.android.fluidhub.data.db.FluidGoDatabase;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FluidGoDatabaseContinuation extends ContinuationImpl {
   public FluidGoDatabase databaseRef;
   public String label;
   public Object result;
   public int stateBits;
   public final FluidGoDatabase database;

   public FluidGoDatabaseContinuation(FluidGoDatabase database, Continuation completion) {
      super(completion);
      this.database = database;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets only the sign bit, 0x80000000, and leaves the lower bits of stateBits unchanged.
      this.stateBits |= Integer.MIN_VALUE;
      return this.database.clearEntriesFor(null, this);
   }
}
