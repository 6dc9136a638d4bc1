/*
 * Wires a Collector for strings: getSender returns a TokenSource that reads through the given
 * reader, getStorage returns a StringConverter, createStorage builds a new NotEqualComparator each
 * call, and isEnabled reports true.
 */
package com.alvotia.internal;

public final class StringPipeline implements Collector<String> {

   public final TokenSource source;

   public final StringConverter sink;

   @Override
   public final Accumulator<String> createStorage() {
      return new NotEqualComparator<>();
   }

   @Override
   public final boolean isEnabled() {
      return true;
   }

   public StringPipeline(ProcessFileReader reader) {
      this.source = new TokenSource(reader);
      this.sink = new StringConverter();
   }

   @Override
   public final Storage getStorage() {
      return this.sink;
   }

   @Override
   public final Responder getSender() {
      return this.source;
   }
}
