/*
 * Abstract checked exception whose message is the reason given to its constructor.
 * DefaultTaskException puts "Reason: " in front of that reason.
 */
package com.alvotia.internal;

public abstract class TaskException extends Exception {
   public final String reason;

   public TaskException(String reason, int marker) {
      this(reason);
   }

   @Override
   public final String getMessage() {
      return this.reason;
   }

   public TaskException(String reason) {
      super(reason);
      this.reason = reason;
   }

   public static final class DefaultTaskException extends TaskException{
       public DefaultTaskException(){
           // The message becomes "Reason: An error occurred during the task execution."
           this("An error occurred during the task execution.");
       }

       public DefaultTaskException(String reason){
           super("Reason: "+reason, 0);
       }
   }


}
