// Stand-in for the Google Mobile Ads SDK's ad request, under the names the activities call:
// Builder.b(String) takes a test device, Builder.a() builds the request. No ad is served here,
// so the request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {

		public Builder b(String testDevice) {
			return this;
		}

		public AdRequest a() {
			return new AdRequest();
		}
	}
}
