// Stand-in for the ad SDK's InitializationStatus: the ad service's start-up status.
package com.google.android.gms.ads.initialization;

/**
 * Has no getAdapterStatusMap, unlike the SDK's interface.
 */
public interface InitializationStatus {
}
