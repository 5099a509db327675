// Stand-in for the Google Mobile Ads SDK's ad request, under the names the activities call:
// Builder.b(String) adds a test device, Builder.a() builds the request.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {

	private final List<String> testDevices;

	private AdRequest(List<String> testDevices) {
		this.testDevices = testDevices;
	}

	public static class Builder {

		private final List<String> testDevices = new ArrayList<String>();

		public Builder b(String testDevice) {
			testDevices.add(testDevice);
			return this;
		}

		public AdRequest a() {
			return new AdRequest(new ArrayList<String>(testDevices));
		}
	}
}
