// Stand-in for the AMap location SDK's client (it needs AMap's servers): takes fixes from Android's LocationManager.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class AMapLocationClient implements LocationListener {
	private Context mContext;
	private AMapLocationClientOption mOption;
	private AMapLocationListener mListener;

	public AMapLocationClient(Context context){
		mContext = context;
	}

	public void setLocationOption(AMapLocationClientOption option){
		mOption = option;
	}

	public void setLocationListener(AMapLocationListener listener){
		mListener = listener;
	}

	public void startLocation(){
		if(mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
			AMapLocation error = new AMapLocation(new Location(""));
			error.errorCode = 12;
			error.errorInfo = "no location permission";
			mListener.onLocationChanged(error);
			return;
		}
		// Only Battery_Saving uses the network provider; Hight_Accuracy and an unset mode use GPS
		// alone, whereas the SDK's Hight_Accuracy combines network and GPS.
		String provider = mOption.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Battery_Saving ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
		manager().requestLocationUpdates(provider, mOption.getInterval(), 0, this, Looper.getMainLooper());
	}

	public void stopLocation(){
		manager().removeUpdates(this);
	}

	public void onDestroy(){
		stopLocation();
		mListener = null;
	}

	@Override
	public void onLocationChanged(Location fix){
		if(mOption.isOnceLocation()){
			stopLocation();
		}
		AMapLocation location = new AMapLocation(fix);
		location.locationType = LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? 1 : 5;
		// Address fields come only from a parcelable under the "address" extra, not from the SDK's
		// own reverse geocoding; without one they stay null.
		Address address = fix.getExtras() == null ? null : fix.getExtras().getParcelable("address");
		if(mOption.isNeedAddress() && address != null){
			location.address = address.getAddressLine(0);
			location.city = address.getLocality();
			location.province = address.getAdminArea();
			location.country = address.getCountryName();
			location.district = address.getSubLocality();
			location.cityCode = address.getPostalCode();
			location.description = address.getFeatureName();
		}
		mListener.onLocationChanged(location);
	}

	private LocationManager manager(){
		return (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
	}
}
