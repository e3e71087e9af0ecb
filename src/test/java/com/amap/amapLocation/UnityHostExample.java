/*
 * Runs the plugin once from start to end. ShadowLog.stream copies every log line to standard
 * output, so the option JSON and each OnLocationResult message show in the console. With once
 * false and a 1000 ms interval, both fixes are delivered, and only the first carries address
 * fields.
 */
package com.amap.amapLocation;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.Address;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The start: plays Unity's part and prints what reaches PlatformAPI.OnLocationResult; it asserts nothing.
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	@Test
	public void run() throws Exception{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		ShadowLog.stream = System.out;
		// This class has no @Before or @After, so init and destroy are called by hand, and destroy
		// is skipped if an earlier step throws.
		LBSLocationMainTest.call("initLocation", activity);
		LBSLocationMain.setLocationOption("{\"once\":false,\"interval\":1000}");
		System.out.println("option: " + LBSLocationMain.getLoctionOption());
		LBSLocationMain.startLocation();
		Address address = new Address(Locale.CHINA);
		address.setLocality("Beijing");
		address.setFeatureName("Tiananmen");
		LBSLocationMainTest.sendFix(activity, address);
		LBSLocationMainTest.sendFix(activity, null);
		LBSLocationMain.stopLocation();
		LBSLocationMainTest.call("destroyLocation");
	}
}
