// Stand-in for Google Mobile Ads' AdRequest (not served by any registry here): a request that
// asks for nothing.
package com.google.android.gms.ads;

public final class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static final class Builder {

		/**
		 * The device id is ignored in this stub, unlike the real Builder, which records it as a
		 * test device.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
