// Stand-in for Google Mobile Ads' InterstitialAd (not served by any registry here): the app only
// declares a field of this type.
package com.google.android.gms.ads;

/**
 * Empty here; the real class loads and shows full-screen ads.
 */
public final class InterstitialAd {
}
