package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;
import unnamed.Results;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;


public final class EnvironmentScanner implements Responder<ListPair> {
   public static final String pathVariable = (String)StringRegistry.pathVariableName.getValue();
   public static final String packageFilterKey = (String)StringRegistry.pathEntryFilter.getValue();
   public Set<String> rootPackageNames;
   public Set<String> rootBinaryPaths;
   public Set<String> rootFilePaths;
   public final FileUtils packageChecker;
   public final UserAgentProvider2 environmentReader;
   public final ConfigKeys config;
   public final Lazy lazyKey;

   public EnvironmentScanner(FileUtils packageChecker, UserAgentProvider2 environmentReader, ConfigKeys config) {
      this.packageChecker = packageChecker;
      this.environmentReader = environmentReader;
      this.config = config;
      this.lazyKey = LazyKt.lazy(KeySupplier.INSTANCE);
   }

   public final ArrayList loadPathEntries() {
      String key = pathVariable;
      String pathValue = null;
      try {
         pathValue = System.getenv(key);
      } catch (Throwable e) {
         // the value stays null
      }

      ArrayList valid = new ArrayList<>();
      if (pathValue != null) {
         for (String entry : (List<String>)StringsKt.split$default(pathValue, new String[]{":"}, false, 0, 6, null)) {
            if (FileUtils.fileExists(entry, packageFilterKey)) {
               valid.add(entry);
            }
         }
      }

      return valid;
   }

   @Override
   public final String getName() {
      return (String)this.lazyKey.getValue();
   }

   @Override
   public final void fetch(RequestContext context, ResponseCallback callback) {
      Object result;
      try {
         Set packageNames = CollectionsKt.toSet(this.config.fingerprint.getList(ConfigKeys.productKey, ConfigKeys.singleKeyList));
         if (this.config.fingerprint.getBoolean(ConfigKeys.manufacturerKey, false)) {
            packageNames.addAll(ConfigKeys.singleKeyList);
         }
         this.rootPackageNames = packageNames;

         Set binaryPaths = CollectionsKt.toSet(this.config.fingerprint.getList(ConfigKeys.hardwareKey, ConfigKeys.keyList));
         if (this.config.fingerprint.getBoolean(ConfigKeys.modelKey, false)) {
            binaryPaths.addAll(ConfigKeys.keyList);
         }
         this.rootBinaryPaths = binaryPaths;

         Set filePaths = CollectionsKt.toSet(this.config.fingerprint.getList(ConfigKeys.versionKey, ConfigKeys.emptyList));
         if (this.config.fingerprint.getBoolean(ConfigKeys.brandKey, false)) {
            filePaths.addAll(ConfigKeys.emptyList);
         }
         this.rootFilePaths = filePaths;

         String name = this.getName();
         Iterable candidates = SetsKt.plus(SetsKt.plus(this.rootPackageNames, this.rootBinaryPaths), this.rootFilePaths);
         ArrayList found = new ArrayList<>();
         for (Object candidate : candidates) {
            String path = (String)candidate;
            if (FileUtils.fileExists(path, null)) {
               found.add(candidate);
            }
         }

         ArrayList pathEntries = this.loadPathEntries();
         result = Results.constructorImpl(new ObjectAttribute(name, new ListPair(found, pathEntries)));
      } catch (Throwable e) {
         result = Results.constructorImpl(ResultKt.createFailure(e));
      }
      callback.invoke(Results.box(result));
   }
}
