/*
 * Checked exception that carries only a message string.
 */
package com.melsatra.insta360.export.services;

public class ExportParamsException extends Exception {

    public ExportParamsException(String msg) {
        super(msg);
    }

}
