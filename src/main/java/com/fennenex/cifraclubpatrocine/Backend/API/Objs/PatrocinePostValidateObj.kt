/*
 * Builds the request body that Gson serializes to validate a subscription: the constructor takes a
 * platform name and a Subscription, and init copies its app, id, token and type, plus the YouTube
 * id from SubscriptionManager.
 */
package com.fennenex.cifraclubpatrocine.Backend.API.Objs

import com.google.gson.annotations.SerializedName
import unnamed.Subscription
import unnamed.SubscriptionManager

class PatrocinePostValidateObj(
    @SerializedName("platform") private val mPlatform : String,
    subscription : Subscription
) {
    @SerializedName("app") val mApp : String?
    @SerializedName("id") val mId : String?
    @SerializedName("token") val mToken : String?
    @SerializedName("type") val mType : String?
    @SerializedName("channelId") val mChannelId : String?

    init {
        // Empty strings become null.
        mApp = subscription.app.takeIf { it.isNotEmpty() }
        mId = subscription.id.takeIf { it.isNotEmpty() }
        mToken = subscription.token.takeIf { it.isNotEmpty() }
        mType = subscription.type.takeIf { it.isNotEmpty() }
        mChannelId = SubscriptionManager.getInstance().getYoutubeId().takeIf { it.isNotEmpty() }
    }
}
