package com.fennenex.utillibrary.IO;

/**
 * The outcomes of the app's server requests, as the screens report them.
 */
public class HttpRequestManager {
    public enum ErrorCode { NO_ERROR, EMPTY, CANCELED, MALFORMED_REQUEST, GENERAL, NOT_FOUND, NO_INTERNET, TIMEOUT }
}
