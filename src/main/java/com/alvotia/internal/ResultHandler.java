package com.alvotia.internal;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Results;

public final class ResultHandler extends Lambda implements Function1 {
  public final PeriodicRefresher owner;
  public final Function1<Result<? extends ValueHolder<LongPair3>>, Unit> callback;

  public ResultHandler(final PeriodicRefresher owner, final Function1<? super Result<? extends ValueHolder<LongPair3>>, Unit> callback) {
    super(1);
    this.owner = owner;
    this.callback = (Function1<Result<? extends ValueHolder<LongPair3>>, Unit>) (Function1) callback;
  }

  public final void handle(final Object result) {
    final PeriodicRefresher owner_1 = owner;
    HandlerScheduler executor = owner_1.scheduler;
    final Function1 callback_1 = callback;
    executor.post(() -> deliver(result, owner_1, callback_1));
  }

  @Override
  public final Object invoke(final Object result) {
    handle(Results.unbox(result));
    return Unit.INSTANCE;
  }

  public static final void deliver(final Object result, final PeriodicRefresher owner, final Function1 callback) {
    Throwable error = Results.exceptionOrNull(result);
    if (error == null) {
      LongPair3 value = (LongPair3) result;
      CancellableRunnable task_1 = owner.refreshTask;
      // Deliver only while the refresh task is still pending
      if (task_1 != null && !task_1.hasExecuted.get()) {
        CancellableRunnable task_2 = owner.refreshTask;
        if (task_2 != null) {
          task_2.cancel();
        }
        callback.invoke(Results.box(Results.constructorImpl(new IdentifiedValue(owner.getName2(), value))));
      }
    } else {
      CancellableRunnable task_1 = owner.refreshTask;
      if (task_1 != null && !task_1.hasExecuted.get()) {
        CancellableRunnable task_2 = owner.refreshTask;
        if (task_2 != null) {
          task_2.cancel();
        }
        callback.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(error))));
      }
    }
  }
}
