/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt): only the members that the app
 * calls. Ads load on the main looper when the device has a connected network, and fail with
 * "Network Error" when it has none.
 */
package com.facebook.ads;

/**
 * Empty here, unlike the real interface, which declares loadAd and destroy.
 */
public interface Ad {
}
