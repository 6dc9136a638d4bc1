package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;


public final class Credentials {
  public final String fourthValue;
  public final String firstValue;
  public final String secondValue;
  public final String thirdValue;

  public Credentials(String first, String second, String third, String fourth) {
    this.firstValue = first;
    this.secondValue = second;
    this.thirdValue = third;
    this.fourthValue = fourth;
  }

  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o instanceof Credentials) {
      Credentials other = (Credentials)o;
      return !Intrinsics.areEqual(this.firstValue, other.firstValue) ? false : (!Intrinsics.areEqual(this.secondValue, other.secondValue) ? false : (!Intrinsics.areEqual(this.thirdValue, other.thirdValue) ? false : Intrinsics.areEqual(this.fourthValue, other.fourthValue)));
    } else {
      return false;
    }
  }

  public final int hashCode() {
    String value = this.firstValue;
    int secondHash = 0;
    int firstHash;
    if (value == null) {
      firstHash = 0;
    } else {
      firstHash = value.hashCode();
    }

    value = this.secondValue;
    if (value != null) {
      secondHash = value.hashCode();
    }

    return ((((firstHash * 31 + secondHash) * 31 + this.thirdValue.hashCode()) * 31) + this.fourthValue.hashCode());
  }

  public final String toString() {
    return super.toString();
  }
}
