/*
 * A ToneException subtype that only passes its message to the superclass.
 */
package com.fennenex.cifraclub.exceptions;

import unnamed.ToneException;

public class MinorToneException extends ToneException {

    public MinorToneException(String message) {
        super(message);
    }

}
