// Stand-in for the Google Mobile Ads SDK's ad listener: onAdClosed() is called when an ad is
// closed.
package com.google.android.gms.ads;

public class AdListener {

	public void onAdClosed() {
	}
}
