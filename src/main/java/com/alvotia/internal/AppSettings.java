package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;


public final class AppSettings {
    public final List<String> aliases;
    public final List<String> categories;
    public final List<String> names;
    public final List<String> tags;
    public final String moduleName;
    public final Integer version;
    public final Integer minorVersion;

    /**
     * Both the no-arg and the int constructor leave every field null; the int argument is ignored.
     */
    public AppSettings() {
        this(0);
    }

    /**
     * Argument order is names, aliases, categories, tags, module name, version, minor version; any
     * of them may be null.
     */
    public AppSettings(List<String> names, List<String> aliases, List<String> categories, List<String> tags, String moduleName, Integer version, Integer minorVersion) {
        this.names = names;
        this.aliases = aliases;
        this.categories = categories;
        this.tags = tags;
        this.moduleName = moduleName;
        this.version = version;
        this.minorVersion = minorVersion;
    }

    public AppSettings(int i) {
        this(null, null, null, null, null, null, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppSettings)) {
            return false;
        }
        AppSettings other = (AppSettings) obj;
        return Intrinsics.areEqual(this.names, other.names) && Intrinsics.areEqual(this.aliases, other.aliases) && Intrinsics.areEqual(this.categories, other.categories) && Intrinsics.areEqual(this.tags, other.tags) && Intrinsics.areEqual(this.moduleName, other.moduleName) && Intrinsics.areEqual(this.version, other.version) && Intrinsics.areEqual(this.minorVersion, other.minorVersion);
    }

    @Override
    public final int hashCode() {
        // Each null field contributes 0; multiplying by 31 between fields makes field order
        // matter, so two settings with values swapped between lists hash differently. Fields match
        // those compared in equals.
        List<String> list = this.names;
        int hashCode = ((list == null ? 0 : list.hashCode()) * 31);
        List<String> list2 = this.aliases;
        int hashCode2 = ((hashCode + (list2 == null ? 0 : list2.hashCode())) * 31);
        List<String> list3 = this.categories;
        int hashCode3 = ((hashCode2 + (list3 == null ? 0 : list3.hashCode())) * 31);
        List<String> list4 = this.tags;
        int hashCode4 = ((hashCode3 + (list4 == null ? 0 : list4.hashCode())) * 31);
        String str = this.moduleName;
        int hashCode5 = ((hashCode4 + (str == null ? 0 : str.hashCode())) * 31);
        Integer num = this.version;
        int hashCode6 = ((hashCode5 + (num == null ? 0 : num.hashCode())) * 31);
        Integer num2 = this.minorVersion;
        return hashCode6 + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints the default identity form, not the field values.
        return super.toString();
    }
}
