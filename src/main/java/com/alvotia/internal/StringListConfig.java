package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;


public final class StringListConfig {
    public final List<String> allowList;
    public final List<String> denyList;
    public final List<String> watchList;
    public final Boolean enabled;
    public final List<String> extraList;
    public final List<String> extraListTwo;
    public final List<String> extraListThree;
    public final Boolean flag;

    public StringListConfig() {
        this(null, null, null, null, null, null, null, null);
    }

    public StringListConfig(List<String> allowList,
                            List<String> denyList,
                            List<String> watchList,
                            Boolean enabled,
                            List<String> extraList,
                            List<String> extraListTwo,
                            List<String> extraListThree,
                            Boolean flag) {
        this.allowList = allowList;
        this.denyList = denyList;
        this.watchList = watchList;
        this.enabled = enabled;
        this.extraList = extraList;
        this.extraListTwo = extraListTwo;
        this.extraListThree = extraListThree;
        this.flag = flag;
    }

    /** Creates an empty config; the argument is ignored. */
    public StringListConfig(int i) {
        this(null, null, null, null, null, null, null, null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StringListConfig)) return false;

        StringListConfig other = (StringListConfig)o;

        if (!Intrinsics.areEqual(this.allowList, other.allowList)) return false;
        if (!Intrinsics.areEqual(this.denyList, other.denyList)) return false;
        if (!Intrinsics.areEqual(this.watchList, other.watchList)) return false;
        if (!Intrinsics.areEqual(this.enabled, other.enabled)) return false;
        if (!Intrinsics.areEqual(this.extraList, other.extraList)) return false;
        if (!Intrinsics.areEqual(this.extraListTwo, other.extraListTwo)) return false;
        if (!Intrinsics.areEqual(this.extraListThree, other.extraListThree)) return false;
        if (!Intrinsics.areEqual(this.flag, other.flag)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.allowList == null ? 0 : (this.allowList).hashCode();
        result = result * 31 + (this.denyList == null ? 0 : (this.denyList).hashCode());
        result = result * 31 + (this.watchList == null ? 0 : (this.watchList).hashCode());
        result = result * 31 + (this.enabled == null ? 0 : (this.enabled).hashCode());
        result = result * 31 + (this.extraList == null ? 0 : (this.extraList).hashCode());
        result = result * 31 + (this.extraListTwo == null ? 0 : (this.extraListTwo).hashCode());
        result = result * 31 + (this.extraListThree == null ? 0 : (this.extraListThree).hashCode());
        result = result * 31 + (this.flag == null ? 0 : (this.flag).hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
