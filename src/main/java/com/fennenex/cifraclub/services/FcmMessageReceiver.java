/*
 * Passes each new Firebase Cloud Messaging token on to PushHelper.updateToken with a true flag,
 * after the base service has handled the token.
 */
package com.fennenex.cifraclub.services;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;

import unnamed.PushHelper;

public class FcmMessageReceiver extends FirebaseMessagingService {
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        PushHelper.updateToken(this, true);
    }
}
