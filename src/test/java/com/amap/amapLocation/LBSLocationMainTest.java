/*
 * Drives LBSLocationMain's static entry points the way Unity would, inside Robolectric. The
 * AMapLocationClient stub takes fixes from the shadowed LocationManager, and the UnityPlayer stub
 * logs each message under the tag "Unity". So tests push fixes in through sendFix and read results
 * back from ShadowLog. setUp builds an activity, grants fine location and runs initLocation.
 * tearDown runs destroyLocation, so a test that calls it itself runs it twice.
 */
package com.amap.amapLocation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LBSLocationMainTest {
	private Activity activity;

	// JNI ignores Java access, so Unity calls the private methods too.
	static void call(String name, Object... args) throws Exception{
		// Invokes every declared method with this name and a null receiver, so the targets must be
		// static. All overloads with the name are tried, and one whose parameters don't fit throws
		// IllegalArgumentException. A name that matches nothing does nothing. Exceptions thrown
		// inside the target arrive wrapped in InvocationTargetException.
		for(Method m : LBSLocationMain.class.getDeclaredMethods()){
			if(m.getName().equals(name)){
				m.setAccessible(true);
				m.invoke(null, args);
			}
		}
	}

	// Feeds one GPS fix, then moves the clock past the 2000 ms interval.
	static void sendFix(Activity activity, Address address){
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(39.9);
		fix.setLongitude(116.4);
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		Bundle extras = new Bundle();
		// The client stub reads the Address from this extra and copies its fields only when
		// needAddress is set; a null address leaves them empty.
		extras.putParcelable("address", address);
		fix.setExtras(extras);
		shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix);
		// The stub registered its listener on the main looper, so the fix is delivered only when
		// that looper is idled.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	static List<ShadowLog.LogItem> messages(){
		return ShadowLog.getLogsForTag("Unity");
	}

	static JSONObject result(int i) throws Exception{
		// The stub logs "gameObject.method message", so removing this prefix leaves the JSON
		// payload; i counts messages in the order they were sent.
		return new JSONObject(messages().get(i).msg.replace("PlatformAPI.OnLocationResult ", ""));
	}

	static JSONObject option() throws Exception{
		return new JSONObject(LBSLocationMain.getLoctionOption());
	}

	@Before
	public void setUp() throws Exception{
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		call("initLocation", activity);
	}

	@After
	public void tearDown() throws Exception{
		call("destroyLocation");
	}

	@Test
	public void initLocationTwiceKeepsOptions() throws Exception{
		LBSLocationMain.setLocationOption("{\"interval\":5000}");
		call("initLocation", activity);
		// Options set before a second initLocation survive it, unlike init after destroyLocation,
		// which restores the defaults.
		assertEquals(5000, option().getLong("interval"));
	}

	@Test
	public void setLocationOptionChangesOnlyGivenKeys() throws Exception{
		LBSLocationMain.setLocationOption("{\"mode\":\"Battery_Saving\",\"gpsFirst\":true}");
		JSONObject o = option();
		assertEquals("Battery_Saving", o.getString("mode"));
		assertTrue(o.getBoolean("gpsFirst"));
		// Keys that are left out keep their defaults, here the 2000 ms interval.
		assertEquals(2000, o.getLong("interval"));
	}

	@Test
	public void wronglyTypedValueStopsDecoding() throws Exception{
		LBSLocationMain.setLocationOption("{\"interval\":5000,\"once\":\"no\",\"sensorEnable\":true}");
		JSONObject o = option();
		// Expected: interval, placed before the bad value, is applied; once keeps its default
		// true; sensorEnable, placed after it, stays false.
		assertEquals(5000, o.getLong("interval"));
		assertTrue(o.getBoolean("once"));
		assertFalse(o.getBoolean("sensorEnable"));
	}

	@Test
	public void setDefaultOptionReachesJsonAndClient() throws Exception{
		LBSLocationMain.setLocationOption("{\"once\":false}");
		LBSLocationMain.setDefaultOption();
		assertTrue(option().getBoolean("once"));
		// Two fixes give one message because the client stub calls stopLocation on the first fix
		// when onceLocation is set, so the default reached the client and not only the JSON.
		LBSLocationMain.startLocation();
		sendFix(activity, null);
		sendFix(activity, null);
		assertEquals(1, messages().size());
	}

	@Test
	public void startLocationSendsErrorOrFix() throws Exception{
		shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LBSLocationMain.startLocation();
		// The stub sends this error from startLocation itself, so it is logged without idling the
		// looper.
		assertEquals(12, result(0).getInt("error"));
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LBSLocationMain.startLocation();
		Address address = new Address(Locale.CHINA);
		address.setLocality("Beijing");
		address.setFeatureName("Tiananmen");
		sendFix(activity, address);
		JSONObject r = result(1);
		// The client stub gives a GPS-provider fix type 1; city and discript come from the Address
		// locality and feature name.
		assertEquals(1, r.getInt("type"));
		assertEquals(116.4, r.getDouble("longitude"), 0);
		assertEquals("Beijing", r.getString("city"));
		assertEquals("Tiananmen", r.getString("discript"));
	}

	@Test
	public void stopLocationEndsResults() throws Exception{
		LBSLocationMain.setLocationOption("{\"once\":false}");
		LBSLocationMain.startLocation();
		sendFix(activity, null);
		LBSLocationMain.stopLocation();
		sendFix(activity, null);
		assertEquals(1, messages().size());
	}

	@Test
	public void destroyLocationEndsResultsAndResetsOptions() throws Exception{
		LBSLocationMain.setLocationOption("{\"once\":false}");
		LBSLocationMain.startLocation();
		call("destroyLocation");
		sendFix(activity, null);
		// destroyLocation removed the updates, so this fix reaches no listener.
		assertEquals(0, messages().size());
		call("initLocation", activity);
		assertTrue(option().getBoolean("once"));
	}
}
