package com.alvotia.internal;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Results;
import java.util.List;


/**
 * Wraps an incoming list in a success result, keyed by the token from tokenSource. It attaches a
 * SetLongListAction built from the same list, and never reports failure.
 */
public final class SessionSender extends Lambda implements Function1 {
  public final Function1<Result<? extends ValueHolder<List<Long>>>, Unit> callback;
  public final LongListCollector tokenSource;

  public SessionSender(ResponseCallback callback, LongListCollector tokenSource) {
    super(1);
    // This is an unchecked cast. The callback must accept boxed Result values of this shape, or
    // invoke fails at runtime.
    this.callback = (Function1<Result<? extends ValueHolder<List<Long>>>, Unit>)(Function1)callback;
    this.tokenSource = tokenSource;
  }

  @Override
  public final Object invoke(Object value) {
    List list = (List)value;
    Function1 target = this.callback;
    String token = this.tokenSource.getName2();
    SetLongListAction action = new SetLongListAction(list);
    target.invoke(Results.box(Results.constructorImpl(
        new LazyValue<>(token, list, action))));
    return Unit.INSTANCE;
  }
}
