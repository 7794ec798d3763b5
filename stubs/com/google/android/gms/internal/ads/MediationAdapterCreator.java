// Stand-in for the ad SDK's mediation adapter creator, handed to the ad service client.
package com.google.android.gms.internal.ads;

public class MediationAdapterCreator {
}
