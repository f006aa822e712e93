/*
 * Stand-in for Play services' LocationAvailability; only its type is used.
 */
package com.google.android.gms.location;

/**
 * Has none of the real class's methods.
 */
public final class LocationAvailability {
}
