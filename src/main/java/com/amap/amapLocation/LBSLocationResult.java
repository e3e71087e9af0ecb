/*
 * Converts one location fix into a JSON string: a successful fix gives its type, coordinates and
 * address parts, while a failed one gives only the error code and text.
 */
package com.amap.amapLocation;

import com.amap.api.location.AMapLocation;

import org.json.JSONException;
import org.json.JSONObject;

public class LBSLocationResult {
	public AMapLocation location;
	
	public LBSLocationResult(AMapLocation aMapLocation){
		location = aMapLocation;
	}
	
	public String getJsonResult(){
		// Stays empty if building the JSON fails, which sendToUnity uses to skip sending.
		String r = "";
		JSONObject jsonObj = new JSONObject(); 

		try {
			// An error code of 0 marks success.
			if(location.getErrorCode() == 0){
				jsonObj.put("type", location.getLocationType());
				
				jsonObj.put("longitude", location.getLongitude());
				jsonObj.put("latitude", location.getLatitude());
				jsonObj.put("address", location.getAddress());
				
				jsonObj.put("city", location.getCity());
				jsonObj.put("province", location.getProvince());
				jsonObj.put("country", location.getCountry());
				jsonObj.put("district", location.getDistrict());
				
				jsonObj.put("cityCode", location.getCityCode());
				
				jsonObj.put("discript", location.getDescription());
			}
			else{
				jsonObj.put("error", location.getErrorCode());
				jsonObj.put("errorStr", location.getErrorInfo());
			}
			r = jsonObj.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return r;
	}
}
