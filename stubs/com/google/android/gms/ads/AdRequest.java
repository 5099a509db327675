// Stand-in for the Google Mobile Ads SDK's ad request: Builder.addTestDevice(String) takes a test
// device, Builder.build() builds the request. No ad is served here, so the request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {

		public Builder addTestDevice(String testDevice) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
