/*
 * Stand-in for the app's AMap positioning (AMap's location service can't be had here): it hands on
 * the device's last known location as an AMapLocation. AMap's area code comes from the location's
 * extras ("adCode"), where the device has one.
 */
package com.welmenia.media.style.utils.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.Utils;
import com.welmenia.media.model.WeatherLiveModel;

public class LocationManager {
    private static final LocationManager INSTANCE = new LocationManager();
    private static final String KEY_REQUESTED = "location_permission_requested";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationChangeListener listener;
    private final MutableLiveData<WeatherLiveModel> forecastWeather = new MutableLiveData<>();

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    /**
     * The weather forecast of the located area. The AMap weather search is not here, so no
     * forecast arrives by itself.
     */
    public LiveData<WeatherLiveModel> getForecastWeather() {
        return forecastWeather;
    }

    public boolean isGrantedLocation() {
        Context context = Utils.getApp();
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public void setLocationChangeListener(LocationChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The location reaches the listener on the main thread, after the caller's current work.
     */
    @SuppressWarnings("MissingPermission")
    public void startLocation(androidx.fragment.app.Fragment fragment) {
        startLocation(fragment.requireActivity());
    }

    public void startLocation(Activity activity) {
        if (!isGrantedLocation()) return;
        android.location.LocationManager system =
                (android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : system.getProviders(true)) {
            Location last = system.getLastKnownLocation(provider);
            if (last != null) {
                AMapLocation location = new AMapLocation(last);
                if (last.getExtras() != null) location.setAdCode(last.getExtras().getString("adCode"));
                handler.post(() -> {
                    if (listener != null) listener.onLocationChange(location);
                });
                return;
            }
        }
    }

    /**
     * Asks for the location permission where it is not granted yet, and locates once it is.
     */
    public void startLocation(Activity activity, LocationChangeListener listener) {
        setLocationChangeListener(listener);
        if (isGrantedLocation() || !(activity instanceof ComponentActivity)) {
            startLocation(activity);
            return;
        }
        preferences().edit().putBoolean(KEY_REQUESTED, true).apply();
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> request = ((ComponentActivity) activity).getActivityResultRegistry().register(
                KEY_REQUESTED, new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
                    launcher[0].unregister();
                    startLocation(activity);
                });
        launcher[0] = request;
        request.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    /**
     * Whether the permission was asked for before: the system then lets only its settings grant it.
     */
    public boolean isAlreadyRequest() {
        return preferences().getBoolean(KEY_REQUESTED, false);
    }

    private static SharedPreferences preferences() {
        return Utils.getApp().getSharedPreferences("location", Context.MODE_PRIVATE);
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
