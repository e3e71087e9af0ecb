// Stand-in for the AMap location SDK's client options: plain fields, the called getters and setters.
package com.amap.api.location;

public class AMapLocationClientOption {
	public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

	/**
	 * These fields start at false, 0 and null, unlike the SDK's options, which default to a 2000
	 * ms interval, needAddress true and Hight_Accuracy mode.
	 */
	private boolean gpsFirst, needAddress, killProcess, onceLocation, wifiScan, locationCacheEnable, onceLocationLatest, sensorEnable;
	private AMapLocationMode locationMode;
	private long httpTimeOut, interval;

	public boolean isGpsFirst(){ return gpsFirst; }
	public void setGpsFirst(boolean value){ gpsFirst = value; }
	public AMapLocationMode getLocationMode(){ return locationMode; }
	public void setLocationMode(AMapLocationMode value){ locationMode = value; }
	public long getHttpTimeOut(){ return httpTimeOut; }
	public void setHttpTimeOut(long value){ httpTimeOut = value; }
	public long getInterval(){ return interval; }
	public void setInterval(long value){ interval = value; }
	public boolean isNeedAddress(){ return needAddress; }
	public void setNeedAddress(boolean value){ needAddress = value; }
	public boolean isKillProcess(){ return killProcess; }
	public void setKillProcess(boolean value){ killProcess = value; }
	public boolean isOnceLocation(){ return onceLocation; }
	public void setOnceLocation(boolean value){ onceLocation = value; }
	public boolean isWifiScan(){ return wifiScan; }
	public void setWifiScan(boolean value){ wifiScan = value; }
	public boolean isLocationCacheEnable(){ return locationCacheEnable; }
	public void setLocationCacheEnable(boolean value){ locationCacheEnable = value; }
	public boolean isOnceLocationLatest(){ return onceLocationLatest; }
	public void setOnceLocationLatest(boolean value){ onceLocationLatest = value; }
	public boolean isSensorEnable(){ return sensorEnable; }
	public void setSensorEnable(boolean value){ sensorEnable = value; }
}
