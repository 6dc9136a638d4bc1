/*
 * Builds a Firebase PushProvider: the Builder holds a token set through the chained
 * setFirebaseToken, and build() rejects a missing token before handing the FIREBASE provider
 * string and the token to PushProvider.Builder.
 */
package com.nornera.android.engagement.request;

import com.nornera.android.core.annotations.ApiAccess;
import com.nornera.android.core.util.Validator;
import com.nornera.android.engagement.PushProviders;

@ApiAccess
public class FirebasePushProvider
{

    @ApiAccess
    public static class Builder
    {

        public String firebaseToken;

        public PushProvider build()
        {
            // This check is needed here because PushProvider.Builder validates only the name, so a
            // null or empty token would otherwise pass through.
            if (Validator.isNullOrEmpty(firebaseToken))
            {
                throw new IllegalArgumentException("You need to provide the Firebase token");
            }

            return new PushProvider.Builder()
                    .setName(PushProviders.FIREBASE.toString())
                    .setToken(firebaseToken)
                    .build();
        }

        public Builder setFirebaseToken(String firebaseToken)
        {
            this.firebaseToken = firebaseToken;

            return this;
        }
    }
}
