/*
 * Compares, for every schema from SensorConfig.buildSchemas, a hash of its tags with a hash of its
 * hosts and paths. For each schema whose two hashes differ, it collects a StringTriple of the
 * schema name, the local hash and the remote hash. Matching schemas add nothing, so an empty list
 * means every schema matched.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class DiffCalculator {
  public final Hasher hasher;
  public final SensorConfig dataSource;

  public DiffCalculator(Hasher hasher, SensorConfig dataSource) {
    super();
    this.hasher = hasher;
    this.dataSource= dataSource;
  }

  public final ArrayList<StringTriple> computeDifferences() throws IOException {
    Iterable<ConfigRecord> schemas = SensorConfig.buildSchemas();
    ArrayList<StringTriple> differences = new ArrayList<StringTriple>();
    Iterator<ConfigRecord> iterator = schemas.iterator();

    while(iterator.hasNext()) {
      ConfigRecord schema = iterator.next();
      // A null list stays null rather than becoming an empty array, so hasher receives null for a
      // missing list.
      String[] tags = schema.tags != null ? (String[])schema.tags.toArray(new String[0]) : null;
      String[] hosts = schema.hosts != null ? (String[])schema.hosts.toArray(new String[0]) : null;
      String[] paths = schema.paths != null ? (String[])schema.paths.toArray(new String[0]) : null;
      String local = hasher.hash(tags, (String[])null);
      String remote = hasher.hash(hosts, paths);
      StringTriple result;
      // Intrinsics.areEqual treats two nulls as equal, and a null against a value as different.
      if (!Intrinsics.areEqual(local, remote)) {
        result = new StringTriple(schema.name, local, remote);
      } else {
        result = null;
      }

      if (result != null) {
        differences.add(result);
      }
    }

    return differences;
  }
}
