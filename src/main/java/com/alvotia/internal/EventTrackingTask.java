package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.alvotia.EventAddress;
import com.alvotia.EventProperties;

public final class EventTrackingTask extends Lambda implements Function0 {
   public final String sessionId;
   public final ComponentRegistry tracker;
   public final String eventName;
   public final EventAddress address;
   public final String eventType;
   public final EventProperties properties;

   public EventTrackingTask(String sessionId, ComponentRegistry tracker, String eventName, EventAddress address, String eventType, EventProperties properties) {
      super(0);
      this.sessionId = sessionId;
      this.tracker = tracker;
      this.eventName = eventName;
      this.address = address;
      this.eventType = eventType;
      this.properties = properties;
   }

   @Override
   public final Object invoke() {
      String sessionId = this.sessionId;
      if(sessionId != null) {
         this.tracker.tokenHolder.updateToken(sessionId);
      }

      ComponentRegistry registry = this.tracker;
      String eventName = this.eventName;
      EventAddress address = this.address;
      String eventType = this.eventType;
      EventProperties properties = this.properties;
      ResultHolder event = registry.eventBuilder.build(eventName, eventType, properties);
      Attributes attributes = EventAddressMapper.convert(address);
      ResultPair2 pair = new ResultPair2(event, attributes);
      this.tracker.sessionId.pendingSession.set(pair);
      return Unit.INSTANCE;
   }
}
