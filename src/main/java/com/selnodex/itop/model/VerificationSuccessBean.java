/*
 * Holds a single message string, which reads null if never set.
 */
package com.selnodex.itop.model;

public class VerificationSuccessBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
