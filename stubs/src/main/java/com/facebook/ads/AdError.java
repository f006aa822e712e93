/* Stand-in for Facebook Audience Network's AdError: the failure's message. */
package com.facebook.ads;

public class AdError {
    private String errorMessage;

    /**
     * Always null here.
     */
    public String getErrorMessage() {
        return errorMessage;
    }
}
