/*
 * Checked exception that simply carries the given message to Exception.
 */
package com.fennenex.cifraclub.exceptions;

public class TablatureSectionOverFlowException extends Exception {

    public TablatureSectionOverFlowException(String message){
        super(message);
    }

}
