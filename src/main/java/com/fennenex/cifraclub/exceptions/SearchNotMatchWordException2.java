/*
 * Instances are made only by logCrashLytics, which records a fixed-message instance through
 * Logger3.getInstance() without throwing it.
 */
package com.fennenex.cifraclub.exceptions;

import unnamed.Logger3;

public class SearchNotMatchWordException2 extends Exception {

	private SearchNotMatchWordException2() { super("SearchNotMatchWord - Text Not Found On Results");}
	public static void logCrashLytics() { Logger3.getInstance().recordException(new SearchNotMatchWordException2()); }

}
