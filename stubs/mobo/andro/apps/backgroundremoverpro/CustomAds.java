package mobo.andro.apps.backgroundremoverpro;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad service: it shows no ad and touches no network, so the screens run without
 * it.
 */
public class CustomAds {

	public static void facebookAdInterstitial(Activity activity) {
	}

	public static void facebookAdBanner(Activity activity, LinearLayout adContainer) {
	}

}
