/*
 * Apollo GraphQL input object that carries a single password string and is built through a Builder
 * that rejects null. The marshaller writes the value under the "password" field, and equality and
 * hash code depend on that string alone.
 */
package unnamed;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.*;
import java.io.IOException;

public final class Password implements InputType {

  public final String password;

  public transient volatile boolean hashCodeComputed;
  public transient volatile int hashCode;

  public Password(String password) {
    this.password = password;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter collector) throws IOException {
        collector.writeString("password", password);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (o instanceof Password) {
      Password that = (Password) o;
      return this.password.equals(that.password);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once and cached
    if (!hashCodeComputed) {
      
      // The hash is cached. It is stored before the volatile flag, so a thread that sees the flag
      // set also sees the value, and threads racing here compute the same result from the final
      // field.
      int h = 1000003;
      h ^= password.hashCode();
      hashCode = h;
      hashCodeComputed = true;
    }
    return hashCode;
  }

  public static final class Builder {
    public String password;

    public Builder setPassword(String password) {
      this.password = password;
      return this;
    }

    public Password build() {
      Utils.checkNotNull(password, "password == null");
      return new Password(password);
    }
  }
}
