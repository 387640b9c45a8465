// Replacement for TodayStepCounter's service (com.today.step.lib): counts today's steps from the
// step-counter sensor; the day's first reading is the base, kept with the date in preferences.
package com.today.step.lib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TodayStepService extends Service implements SensorEventListener {
    private static final String PREFS = "today_step";
    private static final String KEY_DATE = "date";
    private static final String KEY_BASE = "base";
    private static final String KEY_LAST = "last";

    private SensorManager mSensorManager;
    private SharedPreferences mPrefs;

    private final ISportStepInterface.Stub mBinder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            if (!today().equals(mPrefs.getString(KEY_DATE, ""))) {
                return 0;
            }
            return mPrefs.getInt(KEY_LAST, 0) - mPrefs.getInt(KEY_BASE, 0);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mPrefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor != null) {
            mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_STEP_COUNTER) {
            return;
        }
        // The sensor counts steps since boot.
        int counter = (int) event.values[0];
        String today = today();
        int base;
        if (!today.equals(mPrefs.getString(KEY_DATE, ""))) {
            base = counter;
        } else {
            base = mPrefs.getInt(KEY_BASE, counter);
            int last = mPrefs.getInt(KEY_LAST, counter);
            if (counter < last) {
                // A reboot restarted the sensor at zero: today's steps so far carry on from there.
                base -= last;
            }
        }
        mPrefs.edit().putString(KEY_DATE, today).putInt(KEY_BASE, base).putInt(KEY_LAST, counter).apply();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }
}
