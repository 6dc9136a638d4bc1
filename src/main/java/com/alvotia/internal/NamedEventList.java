package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;

public final class NamedEventList implements ValueHolder {
  public final String name;
  public final List<DeviceStatus> events;

  public NamedEventList(final String name, final ArrayList events) {
    this.name = name;
    this.events = events;
  }

  @Override
  public final Object getValue() {
    return events;
  }

  @Override
  public final String getTag() {
    return name;
  }

  @Override
  public final void setCallback(final PayloadData payloadData) {
    payloadData.entryList = events;
  }
}
