/*
 * Activity base that passes each lifecycle call on to a list of registered callbacks, skipping
 * null entries. For create, start and resume, the framework method runs first and the callbacks
 * follow. For pause, stop and destroy, the callbacks run first and the framework method last, so
 * callbacks still see the activity in its earlier state.
 */
package com.fennenex.cifraclub.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.StateCallback;

public class StateAwareActivity extends AppCompatActivity {

    /**
     * Callbacks are called in list order. The list starts empty, and an entry added after a
     * lifecycle call has passed does not receive that call.
     */
    public List<StateCallback> lifecycleCallbacks = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        for (StateCallback callback : lifecycleCallbacks) {
            if  (callback != null) {
                callback.onCreate(savedInstanceState);
            }
        }
    }

    @Override
    public void onDestroy() {
        for (StateCallback callback : lifecycleCallbacks) {
            if  (callback != null) {
                callback.onDestroy();
            }
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        for (StateCallback callback : lifecycleCallbacks) {
            if  (callback != null) {
                callback.onPause();
            }
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        for (StateCallback callback : lifecycleCallbacks) {
            if  (callback != null) {
                callback.onResume();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        for (StateCallback callback : lifecycleCallbacks) {
            if  (callback != null) {
                callback.onStart();
            }
        }
    }

    @Override
    public void onStop() {
        for (StateCallback callback : lifecycleCallbacks) {
            if  (callback != null) {
                callback.onStop();
            }
        }

        super.onStop();
    }
}
