package sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.telveza.ads.ExternalAnalyticsManager;
import com.millennialmedia.MMException;
import com.millennialmedia.MMSDK;

import deer.hunting.shooter.UnityPlayerActivity;

/**
 * MultiDexApplication lets the app load more than one dex file on older platforms.
 */
public class MyApplication extends MultiDexApplication {

	static {
		// Loads the native Unity library when the class is initialized, before onCreate runs.
		System.loadLibrary("unity");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Analytics starts before MMSDK. An MMSDK init failure is only logged, and startup
		// continues.
		ExternalAnalyticsManager.initAllMetrics(this);

		try {
			MMSDK.initialize(this);
		} catch (MMException e) {
			Log.e("MMSDK", "Init", e);
		}
	}

	/**
	 * Reads the APPLICATION_KEY meta-data value. "n/a" is returned only when the package lookup
	 * fails.
	 */
	public static String getAppName(Context context) {
		String appName = "n/a";
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			appName = ai.metaData.getString("com.telveza.ads.APPLICATION_KEY");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return appName;
	}

	public static Class getActivityClass() {
		return UnityPlayerActivity.class;
	}

	public static String getActivityName() {
		return UnityPlayerActivity.class.getName();
	}

	public static String getPackage() {
		return "deer.hunting.shooter";
	}

	public static String getVersion() {
		return "1.9";
	}
}
