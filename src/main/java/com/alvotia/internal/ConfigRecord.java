/*
 * Immutable holder for a name and three optional string lists, compared and hashed field by field
 * so instances can act as set members or map keys. equals and hashCode read the same four fields
 * in the same order, so equal records always hash alike.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;


public final class ConfigRecord {
	public final String name;
	public final List<String> tags;
	public final List<String> hosts;
	public final List<String> paths;

	/**
	 * Mask 15 sets every bit the masking constructor reads, so name, tags and hosts become null,
	 * and paths is null as well.
	 */
	public ConfigRecord() {
		this(null, null, null, 15);
	}

	// Bits 1, 2 and 4 of the mask replace the matching argument with null; paths is always null here.
	public ConfigRecord(String name, List tags, List hosts, int mask) {
		this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : tags, (mask & 4) != 0 ? null : hosts, null);
	}

	public ConfigRecord(String name, List<String> tags, List<String> hosts, List<String> paths) {
		this.name = name;
		this.tags = tags;
		this.hosts = hosts;
		this.paths = paths;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof ConfigRecord) {
				ConfigRecord other = (ConfigRecord)o;
				// Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so
				// lists match element by element rather than by identity.
				if (!Intrinsics.areEqual(this.name, other.name)) {
					return false;
				}

				if (!Intrinsics.areEqual(this.tags, other.tags)) {
					return false;
				}

				if (!Intrinsics.areEqual(this.hosts, other.hosts)) {
					return false;
				}

				if (!Intrinsics.areEqual(this.paths, other.paths)) {
					return false;
				}
			} else {
				return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		String nameValue = this.name;
		int pathsHash = 0;
		int nameHash;
		if (nameValue != null) {
			nameHash = nameValue.hashCode();
		} else {
			nameHash = 0;
		}

		List<String> list = this.tags;
		int tagsHash;
		if (list != null) {
			tagsHash = list.hashCode();
		} else {
			tagsHash = 0;
		}

		list = this.hosts;
		int hostsHash;
		if (list != null) {
			hostsHash = list.hashCode();
		} else {
			hostsHash = 0;
		}

		list = this.paths;
		if (list != null) {
			pathsHash = list.hashCode();
		}

		// Each step multiplies the running value by 31 and adds the next field's hash, with 0 for
		// a null field, so a record whose fields are all null hashes to 0.
		return ((((nameHash * 31 + tagsHash) * 31 + hostsHash) * 31 + pathsHash));
	}

	@Override
	public String toString() {
		// Returns Object's default text, the class name and identity hash, and shows no field
		// values.
		return super.toString();
	}
}
