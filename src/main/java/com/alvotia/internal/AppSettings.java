/*
 * Holds seven nullable settings: four string lists, a module name and two integer version parts.
 * Equality and hashing use all seven fields in declaration-independent order names, aliases,
 * categories, tags, moduleName, version, minorVersion.
 */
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

    public AppSettings() {
        this(0);
    }

    public AppSettings(List<String> names, List<String> aliases, List<String> categories, List<String> tags, String moduleName, Integer version, Integer minorVersion) {
        this.names = names;
        this.aliases = aliases;
        this.categories = categories;
        this.tags = tags;
        this.moduleName = moduleName;
        this.version = version;
        this.minorVersion = minorVersion;
    }

    /**
     * The int argument is ignored, so every call leaves all seven fields null; a default instance
     * therefore equals any other instance whose fields are all null.
     */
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
        // Fields are compared pairwise with null-safe equality, so two null lists match, but a
        // null list never equals an empty one.
        return Intrinsics.areEqual(this.names, other.names) && Intrinsics.areEqual(this.aliases, other.aliases) && Intrinsics.areEqual(this.categories, other.categories) && Intrinsics.areEqual(this.tags, other.tags) && Intrinsics.areEqual(this.moduleName, other.moduleName) && Intrinsics.areEqual(this.version, other.version) && Intrinsics.areEqual(this.minorVersion, other.minorVersion);
    }

    @Override
    public final int hashCode() {
        List<String> nameList = this.names;
        // Hashes are folded in the same field order equals uses, with null counted as 0 and a
        // multiply by 31 before each next field. For example, names hashing to 5 and aliases to 2
        // give (5*31+2)*31 = 4867 before categories are added.
        int hashCode = ((nameList == null ? 0 : nameList.hashCode()) * 31);
        List<String> aliasList = this.aliases;
        int hashCode2 = ((hashCode + (aliasList == null ? 0 : aliasList.hashCode())) * 31);
        List<String> categoryList = this.categories;
        int hashCode3 = ((hashCode2 + (categoryList == null ? 0 : categoryList.hashCode())) * 31);
        List<String> tagList = this.tags;
        int hashCode4 = ((hashCode3 + (tagList == null ? 0 : tagList.hashCode())) * 31);
        String module = this.moduleName;
        int hashCode5 = ((hashCode4 + (module == null ? 0 : module.hashCode())) * 31);
        Integer major = this.version;
        int hashCode6 = ((hashCode5 + (major == null ? 0 : major.hashCode())) * 31);
        Integer minor = this.minorVersion;
        return hashCode6 + (minor != null ? minor.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Returns Object's default class-name-and-hash text, not the field values.
        return super.toString();
    }
}
