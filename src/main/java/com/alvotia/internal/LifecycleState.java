package com.alvotia.internal;

public enum LifecycleState {
   IDLE,
   CREATED,
   STARTED,
   STOPPED;
}
