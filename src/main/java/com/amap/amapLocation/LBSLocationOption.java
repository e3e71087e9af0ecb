/*
 * Holds the location client's settings and converts them to and from a flat JSON object whose keys
 * mirror the option setters. getLocationOption creates the defaults on first use, decodeOptionData
 * edits that same object in place and returns it, and encodeOptionData reads it back out.
 */
package com.amap.amapLocation;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;

import org.json.JSONException;
import org.json.JSONObject;

public class LBSLocationOption {
	private AMapLocationClientOption mLocationOption;
	
	public AMapLocationClientOption getLocationOption(){
		if(null == mLocationOption){
			setDefault();
		}
		return mLocationOption;
	}
	
	public void setDefault(){
		mLocationOption = getDefaultOption();
	}
	
	/**
	 * Builds a new option on each call: high-accuracy mode, a single fix with address, a 30000
	 * timeout, a 2000 interval, Wi-Fi scan on, and GPS-first, cache and sensor off.
	 */
	public static AMapLocationClientOption getDefaultOption(){
		AMapLocationClientOption option = new AMapLocationClientOption();
		option.setGpsFirst(false);
		option.setLocationMode(AMapLocationMode.Hight_Accuracy);
		option.setHttpTimeOut(30000);
		option.setInterval(2000);
		option.setNeedAddress(true);
		option.setKillProcess(false);
		option.setOnceLocation(true);
		option.setWifiScan(true);
		option.setLocationCacheEnable(false);
		option.setOnceLocationLatest(false);
		option.setSensorEnable(false);
		return option;
	}
	
    public  String encodeOptionData(){
    	// Reads the field directly rather than through getLocationOption, so the option must
    	// already exist.
    	AMapLocationClientOption op = mLocationOption;
		JSONObject jsonObj = new JSONObject(); 

		try {
			jsonObj.put("gpsFirst", op.isGpsFirst());
			
			jsonObj.put("mode", op.getLocationMode().toString());
			jsonObj.put("timeOut", op.getHttpTimeOut());
			jsonObj.put("interval", op.getInterval());
			jsonObj.put("needAddress", op.isNeedAddress());
			jsonObj.put("killProcess", op.isKillProcess());
			jsonObj.put("once", op.isOnceLocation());
			jsonObj.put("wifiScan", op.isWifiScan());
			
			jsonObj.put("cacheEnable", op.isLocationCacheEnable());
			jsonObj.put("onceLatest", op.isOnceLocationLatest());
			jsonObj.put("sensorEnable", op.isSensorEnable());
			
		} catch (JSONException e) {
			// On a JSON error the keys put so far are still returned.
			e.printStackTrace();
		}
		
		return jsonObj.toString();
    	
    }
    public  AMapLocationClientOption decodeOptionData(String json){
    	// Starts from the current option, so keys missing from the JSON keep their present values;
    	// for example {"interval":5000} changes only the interval.
    	AMapLocationClientOption option = getLocationOption();
		try { 
			JSONObject jsonObj = new JSONObject(json); 
			if(jsonObj.has("gpsFirst")){
				option.setGpsFirst(jsonObj.getBoolean("gpsFirst"));
			}
			
			if(jsonObj.has("mode")){
				// valueOf throws IllegalArgumentException for a name that is not a mode constant,
				// which the JSONException handler does not catch.
				option.setLocationMode(AMapLocationMode.valueOf(jsonObj.getString("mode")));
			}
			
			if(jsonObj.has("timeOut")){
				option.setHttpTimeOut(jsonObj.getLong("timeOut"));
			}
			
			if(jsonObj.has("interval")){
				option.setInterval(jsonObj.getLong("interval"));
			}
			
			if(jsonObj.has("needAddress")){
				option.setNeedAddress(jsonObj.getBoolean("needAddress"));
			}
			
			if(jsonObj.has("killProcess")){
				option.setKillProcess(jsonObj.getBoolean("killProcess"));
			}
			
			if(jsonObj.has("once")){
				option.setOnceLocation(jsonObj.getBoolean("once"));
			}
			
			if(jsonObj.has("wifiScan")){
				option.setWifiScan(jsonObj.getBoolean("wifiScan"));
			}
			
			if(jsonObj.has("cacheEnable")){
				option.setLocationCacheEnable(jsonObj.getBoolean("cacheEnable"));
			}
			
			if(jsonObj.has("onceLatest")){
				option.setOnceLocationLatest(jsonObj.getBoolean("onceLatest"));
			}
			
			if(jsonObj.has("sensorEnable")){
				option.setSensorEnable(jsonObj.getBoolean("sensorEnable"));
			}
			
		} catch (JSONException e) { 
			// A malformed string or wrongly typed value stops decoding here; setters already
			// applied stay applied.
			e.printStackTrace(); 
		}
		return option;
    	
    }
}
