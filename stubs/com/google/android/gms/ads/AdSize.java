// Stand-in for Google's ads SDK, which no registry here serves: a banner size that sizes nothing.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
