/*
 * Stand-in for the ads library's event names; only the GMS-signal ones are used.
 */
package unnamed;

public enum oc3 {
    REQUEST_WILL_UPDATE_GMS_SIGNALS, REQUEST_DID_UPDATE_GMS_SIGNALS, REQUEST_FAILED_TO_UPDATE_GMS_SIGNALS
}
