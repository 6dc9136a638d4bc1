package com.alvotia.internal;

public interface Collector<T> {
  public Accumulator<T> createStorage();
  public boolean isEnabled();
  public JsonConverter2<T> getStorage();
  public Responder<T> getSender();
}
