package com.alvotia.internal;

import java.util.List;

import unnamed.Function1;
import unnamed.Lambda;
import unnamed.Result3;
import unnamed.Unit;

/**
 * Wraps an incoming list in a success result, keyed by the token from tokenSource. It attaches a
 * SetLongListAction built from the same list, and never reports failure.
 */
public final class SessionSender extends Lambda implements Function1 {
  public final Function1<Result3<? extends CollectedValue<List<Long>>>, Unit> callback;
  public final LongListCollector tokenSource;

  public SessionSender(ResponseCallback callback, LongListCollector tokenSource) {
    super(1);
    // This is an unchecked cast. The callback must accept boxed Result3 values of this shape, or
    // invoke fails at runtime.
    this.callback = (Function1<Result3<? extends CollectedValue<List<Long>>>, Unit>)(Function1)callback;
    this.tokenSource = tokenSource;
  }

  @Override
  public final Object invoke(Object value) {
    List list = (List)value;
    Function1 target = this.callback;
    Result3.Companion companion = Result3.Companion;
    String token = this.tokenSource.getToken();
    SetLongListAction action = new SetLongListAction(list);
    target.invoke(Result3.boxImpl(Result3.constructorImpl(
        new KeyedValue<>(token, list, new LongListActionAdapter(action)))));
    return Unit.INSTANCE;
  }
}
