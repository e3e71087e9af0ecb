/*
 * Wraps one shared location client for a Unity game: initLocation builds the options, client and
 * listener once, and each non-null fix the listener receives is turned into JSON and sent to the
 * Unity object PlatformAPI's OnLocationResult method. The static fields are shared by all calls,
 * so initLocation must have run before the public methods, which dereference them, and
 * destroyLocation clears them so a later initLocation builds fresh ones.
 */
package com.amap.amapLocation;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.unity3d.player.UnityPlayer;

public class LBSLocationMain {

	private static AMapLocationClient mLocationClient;
	private static LBSLocationOption mOption;
	private static AMapLocationListener mLocationListener;
	
	private static void initLocation(Activity act){
		// Repeat calls keep the existing client, options and listener.
		if (null != mLocationClient) {
        	return;
        } 
		mOption = new LBSLocationOption();
		mLocationClient = new AMapLocationClient(act.getApplication()); 
		mLocationClient.setLocationOption(mOption.getLocationOption());
		mLocationListener = new AMapLocationListener(){
			
			@Override
            public void onLocationChanged(AMapLocation aMapLocation) {
				if (null != aMapLocation) {
					LBSLocationResult result = new LBSLocationResult(aMapLocation);
					sendToUnity(result.getJsonResult());
                }
			}

			
		};
		mLocationClient.setLocationListener(mLocationListener);
	}
	
	private static void sendToUnity(String json){
		if(json != ""){
			UnityPlayer.UnitySendMessage("PlatformAPI", "OnLocationResult", json);
		}
	}

	public static void setLocationOption(String json){
		mOption.decodeOptionData(json);
	}
	
	public static String getLoctionOption(){
		return mOption.encodeOptionData();
	}
	
	public static void setDefaultOption(){
		mOption.setDefault();
		// setDefault swaps in a new option object, so it has to be passed to the client again.
		mLocationClient.setLocationOption(mOption.getLocationOption());
	}
	
    public static void startLocation(){
    	mLocationClient.startLocation();
    }
    
     
    /**
     * 停止定位
     */
    public static void stopLocation(){
    	mLocationClient.stopLocation();
    }
   
    /**
     * 销毁定位
     */
    private static void destroyLocation(){
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
            mLocationClient = null;
            mOption = null;
            mLocationListener =null;
        }
    }
}
