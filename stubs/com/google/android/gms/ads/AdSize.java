// Stand-in for Google Mobile Ads' AdSize (not served by any registry here): only the banner size
// that the app names.
package com.google.android.gms.ads;

public final class AdSize {
	/**
	 * Carries no dimensions here, unlike the real constant with full width and automatic height.
	 */
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
