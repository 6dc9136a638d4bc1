/*
 * Instances are made only inside logCrashLytics, which records a fixed-message instance through
 * Logger3.getInstance().
 */
package com.fennenex.cifraclub.exceptions;

import unnamed.Logger3;

public class DBException extends Exception {

	private DBException() {
		super("DataBaseError - Transaction error");
	}

	public static void logCrashLytics() {
		Logger3.getInstance().recordException(new DBException());
	}

}
