// Stand-in for the AMap location SDK's result: an Android fix that AMapLocationClient fills.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
	int errorCode;
	String errorInfo;
	int locationType;
	String address, city, province, country, district, cityCode, description;

	/**
	 * This constructor is package-private here, unlike the SDK's public AMapLocation(Location).
	 */
	AMapLocation(Location location){
		super(location);
	}

	public int getErrorCode(){ return errorCode; }
	public String getErrorInfo(){ return errorInfo; }
	public int getLocationType(){ return locationType; }
	public String getAddress(){ return address; }
	public String getCity(){ return city; }
	public String getProvince(){ return province; }
	public String getCountry(){ return country; }
	public String getDistrict(){ return district; }
	public String getCityCode(){ return cityCode; }
	public String getDescription(){ return description; }
}
