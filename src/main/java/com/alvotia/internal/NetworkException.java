package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;


public abstract class NetworkException extends Exception {
  public final String errorMessage;
  public final Throwable errorCause;

  public NetworkException(int statusCode, String message, Throwable cause) {
    this(message, cause);
  }

  @Override
  public Throwable getCause() {
    return this.errorCause;
  }

  @Override
  public final String getMessage() {
    return this.errorMessage;
  }

  // Bits of mask select default values for the status code and the cause.
  public NetworkException(int statusCode, String message, Throwable cause, int mask) {
    this((mask & 1) != 0 ? 0 : statusCode, message, (mask & 8) != 0 ? null : cause);
  }

  public NetworkException(String message, Throwable cause) {
    super(message);
    this.errorMessage = message;
    this.errorCause = cause;
  }

  public static final class HttpErrorException extends NetworkException {
    public final int statusCode;
    public final String url;
    public final Throwable rootCause;

    public HttpErrorException(int statusCode, String url, Throwable rootCause, int mask) {
      this((mask & 1) != 0 ? 0 : statusCode, url, (mask & 4) != 0 ? null : rootCause);
    }

    public HttpErrorException(int statusCode, String url, Throwable rootCause) {
      super(statusCode, "Network Exception: URL: " + url + " Status: " + statusCode + " Cause: "
              + (rootCause != null ? rootCause.getMessage() : null), rootCause);
      this.statusCode = statusCode;
      this.url = url;
      this.rootCause = rootCause;
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      } else if (o instanceof NetworkException.HttpErrorException) {
        NetworkException.HttpErrorException other = (NetworkException.HttpErrorException)o;
        if (this.statusCode != other.statusCode) {
          return false;
        } else if (!Intrinsics.areEqual(this.url, other.url)) {
          return false;
        } else {
          return Intrinsics.areEqual(this.rootCause, other.rootCause);
        }
      } else {
        return false;
      }
    }

    @Override
    public final Throwable getCause() {
      return this.rootCause;
    }

    @Override
    public final int hashCode() {
      int statusHash = this.statusCode;
      int urlHash = this.url.hashCode();
      Throwable cause = this.rootCause;
      int causeHash;
      if (cause == null) {
        causeHash = 0;
      } else {
        causeHash = cause.hashCode();
      }

      return (statusHash * 31 + urlHash) * 31 + causeHash;
    }

    @Override
    public final String toString() {
      return super.toString();
    }
  }

  public static final class HttpStatusException extends NetworkException {
    public final int statusCode;
    public final String url;

    public HttpStatusException(String url, int statusCode) {
      super(statusCode, "Network Exception: URL: " + url + " Status: " + statusCode, null, 8);
      this.statusCode = statusCode;
      this.url = url;
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      } else if (o instanceof NetworkException.HttpStatusException) {
        NetworkException.HttpStatusException other = (NetworkException.HttpStatusException)o;
        if (this.statusCode != other.statusCode) {
          return false;
        } else {
          return Intrinsics.areEqual(this.url, other.url);
        }
      } else {
        return false;
      }
    }

    @Override
    public final int hashCode() {
      return this.statusCode * 31 + this.url.hashCode();
    }

    @Override
    public final String toString() {
      return super.toString();
    }
  }

  public static final class NetworkTimeoutException extends NetworkException {
    public final String url;
    public final Throwable timeoutCause;

    public NetworkTimeoutException(String url, Throwable timeoutCause) {
      super(0, "Network Exception: Network timeout URL: " + url + " Cause: " + timeoutCause.getMessage(), timeoutCause, 1);
      this.url = url;
      this.timeoutCause = timeoutCause;
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      } else if (o instanceof NetworkException.NetworkTimeoutException) {
        NetworkException.NetworkTimeoutException other = (NetworkException.NetworkTimeoutException)o;
        if (!Intrinsics.areEqual(this.url, other.url)) {
          return false;
        } else {
          return Intrinsics.areEqual(this.timeoutCause, other.timeoutCause);
        }
      } else {
        return false;
      }
    }

    @Override
    public final Throwable getCause() {
      return this.timeoutCause;
    }

    @Override
    public final int hashCode() {
      int urlHash = this.url.hashCode();
      Throwable cause = this.timeoutCause;
      int causeHash;
      if (cause == null) {
        causeHash = 0;
      } else {
        causeHash = cause.hashCode();
      }

      return urlHash * 31 + causeHash;
    }

    @Override
    public final String toString() {
      return super.toString();
    }
  }

  public static final class NetworkUnavailableException extends NetworkException {
    public final String url;

    public NetworkUnavailableException(String url) {
      super(0, "Network Exception: Network unavailable URL: " + url, null, 9);
      this.url = url;
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      } else if (o instanceof NetworkException.NetworkUnavailableException) {
        NetworkException.NetworkUnavailableException other = (NetworkException.NetworkUnavailableException)o;
        return Intrinsics.areEqual(this.url, other.url);
      } else {
        return false;
      }
    }

    @Override
    public final int hashCode() {
      return this.url.hashCode();
    }

    @Override
    public final String toString() {
      return super.toString();
    }
  }

  public static final class UnknownNetworkException extends NetworkException {
    public final String url;
    public final Throwable unknownCause;

    public UnknownNetworkException(String url, Throwable unknownCause) {
      super(0, "Network Exception: Unknown error URL: " + url + " Cause: " + (unknownCause != null ? unknownCause.getMessage() : null), unknownCause,
              1);
      this.url = url;
      this.unknownCause = unknownCause;
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      } else if (o instanceof NetworkException.UnknownNetworkException) {
        NetworkException.UnknownNetworkException other = (NetworkException.UnknownNetworkException)o;
        if (!Intrinsics.areEqual(this.url, other.url)) {
          return false;
        } else {
          return Intrinsics.areEqual(this.unknownCause, other.unknownCause);
        }
      } else {
        return false;
      }
    }

    @Override
    public final Throwable getCause() {
      return this.unknownCause;
    }

    @Override
    public final int hashCode() {
      int urlHash = this.url.hashCode();
      Throwable cause = this.unknownCause;
      int causeHash;
      if (cause == null) {
        causeHash = 0;
      } else {
        causeHash = cause.hashCode();
      }

      return urlHash * 31 + causeHash;
    }

    @Override
    public final String toString() {
      return super.toString();
    }
  }
}
