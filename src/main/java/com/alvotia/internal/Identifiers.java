package com.alvotia.internal;

public interface Identifiers {
    String getFirst();
    String getSecond();
    String getThird();
    String getFourth();
    String getFifth();
}
