/*
 * Checked exception carrying a caller's message; logCrashLytics builds one from its argument and
 * records it through Logger3.getInstance().
 */
package com.fennenex.cifraclub.exceptions;

import unnamed.Logger3;

public class PestanaException extends Exception {

	public PestanaException(String errorMessage){
		super(errorMessage);
	}

	public static void logCrashLytics(String logTagMessage){
		Logger3.getInstance().recordException(new PestanaException(logTagMessage));
	}

}
