/*
 * Collects cell info records synchronously on the calling thread and reports them as a boxed
 * Result holding an EntryGroup, or as a failure when the remote flag is disabled.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import unnamed.Results;
import java.util.ArrayList;
import java.util.List;


public final class ListQueryTask implements Responder<List<? extends CellInfoRecord>> {
   public final EventManager eventManager;
   public final TelephonyCollector telephonyCollector;
   public final RemoteFlag enabledFlag;
   public final Lazy nameLazy;

   public ListQueryTask(EventManager eventManager, TelephonyCollector telephonyCollector, RemoteFlag enabledFlag) {
      this.eventManager = eventManager;
      this.telephonyCollector = telephonyCollector;
      this.enabledFlag = enabledFlag;
      this.nameLazy = LazyKt.lazy(IdProvider.INSTANCE);
   }

   @Override
   public final String getName() {
      return (String) this.nameLazy.getValue();
   }

   @Override
   public final void fetch(RequestContext context, FetchCallback onResult) {
      if (!this.enabledFlag.isEnabled()) {
         onResult.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(new CollectorException.CollectionDisabledException(this.getName())))));
         return;
      }
      Object outcome;
      try {
         ArrayList records;
         try {
            // A collector failure is reported to the event manager, and the group is still built
            // with null records, so the caller sees success.
            records = this.telephonyCollector.getCellInfoRecords();
         } catch (Throwable e) {
            this.eventManager.reportError(e, false);
            records = null;
         }
         // Only a throw while building the group or reading its id becomes a failed Result.
         outcome = Results.constructorImpl(new EntryGroup(StringRegistry.getId(), records));
      } catch (Throwable e) {
         outcome = Results.constructorImpl(ResultKt.createFailure(e));
      }
      onResult.invoke(Results.box(outcome));
   }
}
