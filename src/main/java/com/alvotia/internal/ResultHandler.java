package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.Result3;
import unnamed.ResultUtils;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class ResultHandler extends LambdaBase implements UnaryFunction {
  public final PeriodicRefresher owner;
  public final UnaryFunction<Result3<? extends ValueHolder<LongPair3>>, UnitObject> callback;

  public ResultHandler(final PeriodicRefresher owner, final UnaryFunction<? super Result3<? extends ValueHolder<LongPair3>>, UnitObject> callback) {
    super(1);
    this.owner = owner;
    this.callback = (UnaryFunction<Result3<? extends ValueHolder<LongPair3>>, UnitObject>) (UnaryFunction) callback;
  }

  public final void handle(final Object result) {
    final PeriodicRefresher owner_1 = owner;
    HandlerScheduler executor = owner_1.executor;
    final UnaryFunction callback_1 = callback;
    executor.post(() -> deliver(result, owner_1, callback_1));
  }

  @Override
  public final Object invoke(final Object result) {
    handle(((Result3) result).unwrap());
    return UnitObject.INSTANCE;
  }

  public static final void deliver(final Object result, final PeriodicRefresher owner, final UnaryFunction callback) {
    Throwable error = Result3.exceptionOrNull(result);
    if (error == null) {
      LongPair3 value = (LongPair3) result;
      CancellableRunnable task_1 = owner.refreshTask;
      // Deliver only while the refresh task is still pending
      if (task_1 != null && !task_1.ran.get()) {
        CancellableRunnable task_2 = owner.refreshTask;
        if (task_2 != null) {
          task_2.cancel();
        }
        callback.invoke(Result3.box(Result3.success(new IdentifiedValue(owner.getName2(), value))));
      }
    } else {
      CancellableRunnable task_1 = owner.refreshTask;
      if (task_1 != null && !task_1.ran.get()) {
        CancellableRunnable task_2 = owner.refreshTask;
        if (task_2 != null) {
          task_2.cancel();
        }
        callback.invoke(Result3.box(Result3.success(ResultUtils.failure(error))));
      }
    }
  }
}
