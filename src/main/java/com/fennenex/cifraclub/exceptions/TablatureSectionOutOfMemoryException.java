/*
 * Checked exception whose only behaviour is passing its message to Exception.
 */
package com.fennenex.cifraclub.exceptions;

public class TablatureSectionOutOfMemoryException extends Exception {

    public TablatureSectionOutOfMemoryException(String message){
        super(message);
    }

}
