package com.fennenex.cifraclub.services;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;

import unnamed.PushHelper;

public class FcmMessageReceiver extends FirebaseMessagingService {
    @Override
    public void q(@NonNull String token) {
        // The superclass runs first, then PushHelper updates the token with true.
        super.q(token);
        PushHelper.updateToken(this, true);
    }
}
