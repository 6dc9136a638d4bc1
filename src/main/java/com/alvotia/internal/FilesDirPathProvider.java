package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import unnamed.Results;
import java.io.File;


public final class FilesDirPathProvider implements Endpoint<String> {
   public final ContextHolder2 context;
   public final Lazy pathLazy;

   public FilesDirPathProvider(ContextHolder2 context) {
      this.context = context;
      this.pathLazy = LazyKt.lazy(StoragePathSupplier.INSTANCE);
   }

   @Override
   public final String getName2() {
      return (String) this.pathLazy.getValue();
   }

   @Override
   public final void fetch(RequestContext params, ResponseCallback handler) {
      Object result;
      try {
         ContextHolder2 holder = this.context;
         String path;
         try {
            File filesDir = holder.context.getFilesDir();
            if (filesDir != null) {
               File absoluteFile = filesDir.getAbsoluteFile();
               if (absoluteFile != null) {
                  path = absoluteFile.getPath();
               } else {
                  path = null;
               }
            } else {
               path = null;
            }
         } catch (Throwable e) {
            path = null;
         }

         result = Results.box(new LazyValue<>((String) StringRegistry.filesDirKey.getValue(), path, new ResultCallback3(new StringFieldSetter(path))));
      } catch (Throwable e) {
         result = Results.box(ResultKt.createFailure(e));
      }

      handler.invoke(Results.constructorImpl(result));
   }
}
