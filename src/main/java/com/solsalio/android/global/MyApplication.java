/*
 * Keeps process-wide state for all screens. On creation it reads the stored users once to decide
 * whether a session is still valid. It then builds one location client whose listener records each
 * fix's coordinates, updates the current city unless the user picked one, and saves the
 * coordinates to preferences. The remaining flags are plain fields that screens set and read, and
 * nothing in this class resets them or starts the client.
 */
package com.solsalio.android.global;

import android.app.Application;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.utils.SPUtil;

import java.util.List;

/**
 * App-wide state: the login, the shared location client and its last fix, the current city and
 * the flags that tell screens to reload.
 */
public class MyApplication extends Application {

    /**
     * Public and shared: every fix from this client goes to the listener registered in onCreate.
     */
    public LocationClient mLocationClient;
    private boolean isAutoLogin;
    private boolean shopingCartStateChange;
    private boolean isCityLocationChange;
    private String currentCity;
    /**
     * Latitude and longitude stay null until the first fix arrives, so their getters may return
     * null.
     */
    private String latitude;
    private String longitude;

    @Override
    public void onCreate() {
        super.onCreate();
        // A stored user with a session id is still logged in.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "users-db", null);
        List<User> users = new DaoMaster(helper.getWritableDatabase()).newSession().getUserDao().queryBuilder().list();
        // The helper is closed right after the read. list() has already loaded the rows into
        // memory, so users stays usable.
        helper.close();
        // Only the first stored row is checked. With no rows, or with a null or empty session id,
        // auto-login is off.
        isAutoLogin = users.size() > 0 && !TextUtils.isEmpty(users.get(0).getSessionId());

        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
                // A city the user picked is kept over later fixes.
                if (!isCityLocationChange && !TextUtils.isEmpty(location.getCity())) {
                    // Set only while isCityLocationChange is false and the fix carries a city, so
                    // a chosen city or a fix without a city keeps the old value. currentCity stays
                    // null until a fix or setCurrentCity sets it.
                    currentCity = location.getCity();
                }
                // Runs on every fix, so the preferences always hold the latest coordinates and
                // keep them after the process ends.
                SPUtil.addSharedPreferences(MyApplication.this, Constant.COMMONDATA, Constant.LATITUDE, latitude);
                SPUtil.addSharedPreferences(MyApplication.this, Constant.COMMONDATA, Constant.LONGITUDE, longitude);
            }
        });
    }

    public boolean getIsAutoLogin() {
        return isAutoLogin;
    }

    public void setIsAutoLogin(boolean isAutoLogin) {
        this.isAutoLogin = isAutoLogin;
    }

    public boolean getShopingCartStateChange() {
        return shopingCartStateChange;
    }

    public void setShopingCartStateChange(boolean shopingCartStateChange) {
        this.shopingCartStateChange = shopingCartStateChange;
    }

    public boolean getIsCityLocationChange() {
        return isCityLocationChange;
    }

    public void setIsCityLocationChange(boolean isCityLocationChange) {
        this.isCityLocationChange = isCityLocationChange;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
