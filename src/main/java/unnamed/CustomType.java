package unnamed;

import com.apollographql.apollo.api.ScalarType;

/** The accounts schema's custom scalars. */
public enum CustomType implements ScalarType {
    ID {
        @Override public String typeName() { return "ID"; }
        @Override public String className() { return "java.lang.String"; }
    }
}
