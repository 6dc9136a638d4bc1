/*
 * Injects OnboardingActivity's dependencies as soon as the activity has a context. The constructor
 * registers a context-available listener that calls inject. inject casts this activity to a
 * GeneratedComponentManager, asks it for its component and passes the activity to that component's
 * injectOnboardingActivity method. The injected flag makes every later call return early.
 */
package com.fennenex.cifraclub.presentation.screens.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.fennenex.cifraclub.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.Hilt_OnboardingActivity_GeneratedInjector;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OnboardingActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_OnboardingActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_OnboardingActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        if (injected) {
            return;
        }
        // The flag is set before the component call, so a second call, such as the listener firing
        // after an explicit inject, returns at once.
        injected = true;
        ((Hilt_OnboardingActivity_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this))
                .generatedComponent())
                .injectOnboardingActivity(UnsafeCasts.<OnboardingActivity>unsafeCast(this));
    }
}
