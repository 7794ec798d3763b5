// Stand-in for the ad SDK's AdError.
package com.google.android.gms.ads;

/**
 * Empty; the SDK's holds code, message and domain.
 */
public class AdError {
}
