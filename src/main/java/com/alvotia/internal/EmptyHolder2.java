package com.alvotia.internal;

public final class EmptyHolder2 {}
