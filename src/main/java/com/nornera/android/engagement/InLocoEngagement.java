/*
 * Static entry points for the engagement SDK. They cover initialization, decoding push messages
 * and showing notifications, saved user, address and push-provider data, push opt-in, event
 * tracking, privacy consent and permission requests. Most calls first initialize the MAIN
 * engagement module with the options stored for the context, then use the shared services that
 * EngagementServices hands out. Writes go to the user data store on the calling thread; a
 * background task on the default executor then asks the sync manager to sync. Failures are mostly
 * caught and logged through DevLogger instead of thrown.
 */
package com.nornera.android.engagement;

import android.app.Activity;
import android.content.Context;
import android.location.Address;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornera.android.core.SdkInfo;
import com.nornera.android.core.annotations.ApiAccess;
import com.nornera.android.core.log.DevLogger;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.permissions.PermissionsListener;
import com.nornera.android.core.private_.BackgroundTask;
import com.nornera.android.core.private_.TaskBuilder;
import com.nornera.android.core.private_.TaskExecutor;
import com.nornera.android.engagement.private_.AddressConverter;
import com.nornera.android.engagement.private_.BasePushMessage;
import com.nornera.android.engagement.private_.EngagementContext;
import com.nornera.android.engagement.private_.EngagementModules;
import com.nornera.android.engagement.private_.EngagementServices;
import com.nornera.android.engagement.private_.LocationIntegration;
import com.nornera.android.engagement.private_.PushMessageDecoder;
import com.nornera.android.engagement.private_.UserAddress;
import com.nornera.android.engagement.request.PushProvider;
import com.nornera.android.engagement.user.EngageUser;
import com.nornera.android.location.InLoco;

import java.util.Map;

/**
 * The InLocoEngagement API is responsible for providing all the operations for the
 * library InLoco Engagement.
 */
@ApiAccess
public class InLocoEngagement
{
    /**
     * Tag sent with every error that onError passes to the error handler.
     */
    public static String TAG = LogTags.forClass(InLocoEngagement.class);

    /**
     * Initializes the Engagement API with the given options.
     *
     * @param context Application context.
     * @param options Options configuration that will be used to set up API.
     */
    public static void init(@NonNull Context context, InLocoEngagementOptions options)
    {
        try
        {
            // Only the SETUP module is initialized here; the other entry points initialize MAIN
            // themselves.
            EngagementModules.SETUP.initialize(context, options);
        }
        catch (Throwable e)
        {
            // Any Throwable from setup goes to the error handler and is not rethrown to the
            // caller.
            onError(e);
        }
    }

    /**
     * Returns a {@link PushMessage} containing the information for the given push payload.
     *
     * @param context     Context
     * @param messageData The received data of the push message.
     * @return A PushMessage instance containing the payload information.
     */
    @SuppressWarnings("WeakerAccess, unused")
    public static PushMessage decodeReceivedMessage(Context context, @NonNull Map<String, String> messageData)
    {
        // Decoding runs on the caller's thread so the PushMessage can be returned at once; only
        // registering the received message is done in the background.
        try
        {
            // PushMessageDecoder wraps the caller's context in an EngagementContext and decodes
            // the key/value data map into a BasePushMessage.
            BasePushMessage pushMessage = new PushMessageDecoder(new EngagementContext(context)).decodeData(messageData);

            // The background task uses the application context, not the caller's context.
            final Context applicationContext = context.getApplicationContext();

            TaskBuilder.create().withExecutor(TaskExecutor.getDefault()).withTask(new BackgroundTask()
            {
                @Override
                public void execute()
                {
                    // Inside the task the options are read again from the application context, and
                    // MAIN is initialized before the sync manager is fetched.
                    InLocoEngagementOptions options = InLocoEngagementOptions.getInstance(applicationContext);

                    EngagementModules.MAIN.initialize(applicationContext, options);
                    // The decoded message is registered as received, with null as the second
                    // argument.
                    EngagementServices.syncManager().registerReceivedMessage(pushMessage, null);

                    // The extra development log line is written only when the options mark a
                    // development environment.
                    if (options.isDevelopmentEnvironment())
                    {
                        EngagementServices.developmentLogger().logMessageDecodedFromData();
                    }
                }
            }).withModule(EngagementModules.MAIN).start();

            // The public PushMessage wraps the same BasePushMessage that the background task
            // registers.
            return new PushMessage(pushMessage);
        }
        catch (Exception e)
        {
            // Only Exception is caught here, unlike the Throwable catches elsewhere. A decoding
            // failure is logged with its message and the method returns null, so callers must
            // null-check the result.
            DevLogger.w("Failed to decode message result: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Returns a {@link PushMessage} containing the information for the given push payload.
     *
     * @param context Context
     * @param payload The received payload of the push message.
     * @return A PushMessage instance containing the payload information.
     */
    public static PushMessage decodeReceivedMessage(Context context, @NonNull String payload)
    {
        try
        {
            // Same flow as the Map overload, but it decodes a single string payload and logs a
            // different development message.
            BasePushMessage pushMessage = new PushMessageDecoder(new EngagementContext(context)).decodePayload(payload);

            final Context applicationContext = context.getApplicationContext();

            TaskBuilder.create().withExecutor(TaskExecutor.getDefault()).withTask(new BackgroundTask()
            {
                @Override
                public void execute()
                {
                    InLocoEngagementOptions options = InLocoEngagementOptions.getInstance(applicationContext);

                    EngagementModules.MAIN.initialize(applicationContext, options);
                    EngagementServices.syncManager().registerReceivedMessage(pushMessage, null);

                    if (options.isDevelopmentEnvironment())
                    {
                        EngagementServices.developmentLogger().logMessageDecodedFromString();
                    }
                }
            }).withModule(EngagementModules.MAIN).start();

            return new PushMessage(pushMessage);
        }
        catch (Exception e)
        {
            DevLogger.w("Failed to decode message result: " + e.getMessage(), e);
            return null;
        }
    }

    @Deprecated
    public static void presentNotification(Context context, @NonNull PushMessage message, @DrawableRes final int icon)
    {
        // The null literal can only match the String tag overload, because it cannot fit the int
        // flags parameter. So this call ends up with flags 0 and no tag.
        presentNotification(context, message, icon, null);
    }

    @SuppressWarnings("WeakerAccess, unused")
    @Deprecated
    public static void presentNotification(Context context, @NonNull PushMessage message, @DrawableRes final int icon, final int flags)
    {
        // Forwards the given flags with a null tag to the full overload.
        presentNotification(context, message, icon, flags, null);
    }

    public static void presentNotification(Context context, @NonNull PushMessage message, @DrawableRes final int icon, @Nullable final String tag)
    {
        // Forwards the tag with flags 0 to the full overload.
        presentNotification(context, message, icon, 0, tag);
    }

    /**
     * Presents a notification for the given push message.
     */
    public static void presentNotification(Context context,
                                           @NonNull PushMessage message,
                                           @DrawableRes final int icon,
                                           final int flags,
                                           @Nullable final String tag)
    {
        // Rebuilds a BasePushMessage from the public message's id, content, actions and trackers,
        // because the presenter takes the internal type.
        final BasePushMessage pushMessage = new BasePushMessage(
                message.getId(),
                message.getContent(),
                message.getActions(),
                message.getTrackers());

        // The task captures the application context instead of the caller's context.
        final Context applicationContext = context.getApplicationContext();

        // Everything from MAIN initialization to showing the notification runs in the background
        // task. This method has no catch of its own.
        TaskBuilder.create().withExecutor(TaskExecutor.getDefault()).withTask(new BackgroundTask()
        {
            @Override
            public void execute()
            {
                InLocoEngagementOptions options = InLocoEngagementOptions.getInstance(applicationContext);

                EngagementModules.MAIN.initialize(applicationContext, options);
                // Icon, flags and tag are passed through unchanged, with null as the last
                // argument.
                EngagementServices.notificationPresenter().present(pushMessage, icon, flags, tag, null);

                if (options.isDevelopmentEnvironment())
                {
                    EngagementServices.developmentLogger().logNotificationPresented();
                }
            }
        }).withModule(EngagementModules.MAIN).start();
    }

    /**
     * Gets {@link EngageUser} instance object.
     */
    @SuppressWarnings("unused")
    @Nullable
    public static EngageUser getUser(Context context)
    {
        // Initialization and the store read both run on the caller's thread.
        try
        {
            EngagementModules.MAIN.initialize(context, InLocoEngagementOptions.getInstance(context));
            return EngagementServices.userDataStore().getUser();
        }
        catch (Throwable e)
        {
            // Any Throwable is logged and the method returns null, the same result as when no user
            // is stored.
            DevLogger.w("Could not obtain the user", e);
            return null;
        }
    }

    /**
     * Gets the User Id of the saved user.
     *
     * @return the saved user's id.
     */
    @SuppressWarnings("unused")
    @Nullable
    public static String getUserId(Context context)
    {
        // Built on getUser, so the id is null both when no user is saved and when reading failed.
        EngageUser user = getUser(context);
        return (user != null) ? user.getUserId() : null;
    }

    /**
     * Gets push provider stored.
     *
     * @param context {@link Context}
     * @return push provider stored.
     */
    @Nullable
    public static PushProvider getPushProvider(Context context)
    {
        try
        {
            // Same read pattern as getUser: initialize MAIN synchronously, then ask the user data
            // store.
            EngagementModules.MAIN.initialize(context, InLocoEngagementOptions.getInstance(context));
            return EngagementServices.userDataStore().getPushProvider();
        }
        catch (Throwable e)
        {
            DevLogger.w("Could not obtain the push provider", e);
            return null;
        }
    }

    /**
     * Sets the user.
     *
     * @param context {@link Context}
     * @param user    {@link EngageUser} instance
     */
    @SuppressWarnings("unused")
    public static void setUser(Context context, EngageUser user)
    {
        // A null user is rejected with a warning and nothing is stored or synced; clearing goes
        // through clearUser instead.
        if (user == null)
        {
            DevLogger.w("Null EngageUser received: user won't be set. " +
                    "If you wanted to clear user, please call clearUser().");
            return;
        }

        try
        {
            // The options are kept in a final local so the background task can check the
            // development flag without reading them again.
            final InLocoEngagementOptions options = InLocoEngagementOptions.getInstance(context);
            EngagementModules.MAIN.initialize(context, options);
            // The store is updated on the caller's thread before the sync task is started, so the
            // sync comes after the new value is written.
            EngagementServices.userDataStore().setUser(user);
            TaskBuilder.create().withExecutor(TaskExecutor.getDefault()).withTask(new BackgroundTask()
            {
                @Override
                public void execute()
                {
                    // A general sync is requested, not a user-specific call.
                    EngagementServices.syncManager().sync();

                    if (options.isDevelopmentEnvironment())
                    {
                        EngagementServices.developmentLogger().logUserSet();
                    }
                }
            }).withModule(EngagementModules.MAIN).start();
        }
        catch (Throwable e)
        {
            // Failures in the synchronous part are logged and not rethrown.
            DevLogger.w("Could not set user", e);
        }
    }

    /**
     * Sets user's id.
     *
     * @param context {@link Context}
     * @param id      user id
     */
    @SuppressWarnings("unused")
    public static void setUserId(Context context, String id)
    {
        // A null id is rejected before any EngageUser is built, with a warning that points to
        // clearUserId.
        if (id == null)
        {
            DevLogger.w("Null user id received: user id won't be set. " +
                    "If you wanted to clear user id, please call clearUserId().");
            return;
        }

        // A non-null id is wrapped in a new EngageUser and goes through setUser's store-then-sync
        // path.
        setUser(context, new EngageUser(id));
    }

    /**
     * Sets current push provider.
     *
     * @param context      {@link Context}
     * @param pushProvider {@link PushProvider} instance
     */
    @SuppressWarnings("unused")
    public static void setPushProvider(Context context, final PushProvider pushProvider)
    {
        // A null provider is rejected with a warning; clearPushProvider is the removal path.
        if (pushProvider == null)
        {
            DevLogger.w("Null PushProvider received: push provider won't be set. " +
                    "If you wanted to clear push provider, please call clearPushProvider().");
            return;
        }

        try
        {
            final InLocoEngagementOptions options = InLocoEngagementOptions.getInstance(context);

            EngagementModules.MAIN.initialize(context, options);
            // The provider is stored synchronously, then the sync task is started.
            EngagementServices.userDataStore().setPushProvider(pushProvider);
            TaskBuilder.create().withExecutor(TaskExecutor.getDefault()).withTask(new BackgroundTask()
            {
                @Override
                public void execute()
                {
                    EngagementServices.syncManager().sync();

                    if (options.isDevelopmentEnvironment())
                    {
                        // The development log receives the provider itself, which is why the
                        // parameter is final.
                        EngagementServices.developmentLogger().logPushProviderSet(pushProvider);
                    }
                }
            }).withModule(EngagementModules.MAIN).start();
        }
        catch (Throwable e)
        {
            DevLogger.w("Unable to set push provider", e);
        }
    }


    /**
     * Sets the user's address.
     *
     * @param context {@link Context}
     * @param address {@link Address} instance
     */
    @SuppressWarnings("unused")
    public static void setUserAddress(Context context, Address address)
    {
        // A null address is rejected with a warning; clearUserAddress is the removal path.
        if (address == null)
        {
            DevLogger.w("Null Address received: user address won't be set. " +
                    "If you wanted to clear user address, please call clearUserAddress().");
            return;
        }

        try
        {
            final InLocoEngagementOptions options = InLocoEngagementOptions.getInstance(context);
            EngagementModules.MAIN.initialize(context, options);
            // AddressConverter turns the platform Address into the internal UserAddress before
            // storing it; getUserAddress converts it back.
            EngagementServices.userDataStore().setUserAddress(new AddressConverter(address).toUserAddress());
            TaskBuilder.create().withExecutor(TaskExecutor.getDefault()).withTask(new BackgroundTask()
            {
                @Override
                public void execute()
                {
                    EngagementServices.syncManager().sync();

                    if (options.isDevelopmentEnvironment())
                    {
                        EngagementServices.developmentLogger().logUserAddressSet();
                    }
                }
            }).withModule(EngagementModules.MAIN).start();
        }
        catch (Throwable e)
        {
            DevLogger.w("Could not set user address", e);
        }
    }

    /**
     * Gets {@link Address} instance object of saved address.
     */
    @SuppressWarnings("unused")
    @Nullable
    public static Address getUserAddress(Context context)
    {
        try
        {
            EngagementModules.MAIN.initialize(context, InLocoEngagementOptions.getInstance(context));
            UserAddress savedAddress = EngagementServices.userDataStore().getUserAddress();
            // When no address is saved the result is null, and no converter is built.
            return savedAddress != null ? new AddressConverter(savedAddress).toAddress() : null;
        }
        catch (Throwable e)
        {
            DevLogger.w("Could not obtain the user address", e);
            return null;
        }
    }

    /**
     * Opt In / Opt Out for push notifications.
     *
     * @param context {@link Context}
     * @param enabled value describing opt in value
     */
    @SuppressWarnings("unused")
    public static void setPushNotificationsEnabled(final Context context, final boolean enabled)
    {
        try
        {
            // Init and the store write happen synchronously, as in the other setters.
            EngagementModules.MAIN.initialize(context, InLocoEngagementOptions.getInstance(context));

            EngagementServices.userDataStore().setPushNotificationsEnabled(enabled);
            TaskBuilder.create().withExecutor(TaskExecutor.getDefault()).withTask(new BackgroundTask()
            {
                @Override
                public void execute()
                {
                    // Unlike the other setters, the background step registers the opt-in value
                    // with the sync manager instead of calling sync.
                    EngagementServices.syncManager().registerPushEnabled(enabled, null);
                }
            }).withModule(EngagementModules.MAIN).start();
        }
        catch (Throwable e)
        {
            DevLogger.w("Unable to set push notifications enabled", e);
        }
    }

    /**
     * Verify if the device was manually opted out from push notifications.
     *
     * @param context {@link Context}
     * @return true if device was opted in, false otherwise
     */
    @SuppressWarnings("unused")
    public static boolean isPushNotificationsEnabled(Context context)
    {
        try
        {
            EngagementModules.MAIN.initialize(context, InLocoEngagementOptions.getInstance(context));
            return EngagementServices.userDataStore().isPushNotificationsEnabled();
        }
        catch (Throwable e)
        {
            DevLogger.w("Could not verify if the device was opted in for push notifications", e);
            // When the stored value cannot be read, the method returns true, treating the device
            // as opted in.
            return true;
        }
    }

    /**
     * Tracks an event.
     *
     * @param context   {@link Context}
     * @param eventName name of the event
     */
    @SuppressWarnings("unused")
    public static void trackEvent(Context context, String eventName)
    {
        // Delegates with null data, so the event is tracked without custom fields.
        trackEvent(context, eventName, null);
    }

    /**
     * Tracks an event.
     *
     * @param context   {@link Context}
     * @param eventName name of the event
     * @param data      custom data for the event
     */
    @SuppressWarnings("unused")
    public static void trackEvent(Context context, @NonNull final String eventName, @Nullable final Map<String, String> data)
    {
        // All work runs in the task, including MAIN initialization, and the task is tagged with
        // the EVENTS module instead of MAIN.
        final Context applicationContext = context.getApplicationContext();

        TaskBuilder.create().withExecutor(TaskExecutor.getDefault()).withTask(new BackgroundTask()
        {
            @Override
            public void execute()
            {
                EngagementModules.MAIN.initialize(applicationContext, InLocoEngagementOptions.getInstance(applicationContext));

                // Events are forwarded to the location SDK only when it is available; otherwise a
                // warning names the missing dependency and the event is dropped.
                if (EngagementServices.locationSdk().isAvailable())
                {
                    InLoco.trackEvent(applicationContext, eventName, data);
                }
                else
                {
                    DevLogger.w("Could not track event. Missing com.nornera.android:android-sdk-location");
                }
            }
        }).withModule(EngagementModules.EVENTS).start();
    }

    /**
     * Clears the saved user.
     *
     * @param context {@link Context}
     */
    @SuppressWarnings("unused")
    public static void clearUser(Context context)
    {
        try
        {
            // The saved user is removed synchronously, and then a sync is scheduled.
            EngagementModules.MAIN.initialize(context, InLocoEngagementOptions.getInstance(context));
            EngagementServices.userDataStore().clearUser();
            TaskBuilder.create().withExecutor(TaskExecutor.getDefault()).withTask(new BackgroundTask()
            {
                @Override
                public void execute()
                {
                    EngagementServices.syncManager().sync();
                }
            }).withModule(EngagementModules.MAIN).start();
        }
        catch (Throwable e)
        {
            DevLogger.w("Could not clear user", e);
        }
    }

    /**
     * Remove the saved user id from InLoco Engagement.
     *
     * @param context {@link Context}
     */
    @SuppressWarnings("unused")
    public static void clearUserId(Context context)
    {
        // Delegates entirely to clearUser, so the whole saved user is cleared, not only its id.
        clearUser(context);
    }

    /**
     * Clear user's address saved from Engage.
     *
     * @param context {@link Context}
     */
    @SuppressWarnings("unused")
    public static void clearUserAddress(Context context)
    {
        try
        {
            EngagementModules.MAIN.initialize(context, InLocoEngagementOptions.getInstance(context));
            // Removes the stored address synchronously before the background sync.
            EngagementServices.userDataStore().clearUserAddress();
            TaskBuilder.create().withExecutor(TaskExecutor.getDefault()).withTask(new BackgroundTask()
            {
                @Override
                public void execute()
                {
                    EngagementServices.syncManager().sync();
                }
            }).withModule(EngagementModules.MAIN).start();
        }
        catch (Throwable e)
        {
            DevLogger.w("Could not clear user address", e);
        }
    }

    /**
     * Clear the saved current push provider from Engage.
     *
     * @param context {@link Context}
     */
    @SuppressWarnings("unused")
    public static void clearPushProvider(Context context)
    {
        try
        {
            EngagementModules.MAIN.initialize(context, InLocoEngagementOptions.getInstance(context));

            // Removes the stored provider synchronously before the background sync.
            EngagementServices.userDataStore().clearPushProvider();
            TaskBuilder.create().withExecutor(TaskExecutor.getDefault()).withTask(new BackgroundTask()
            {
                @Override
                public void execute()
                {
                    EngagementServices.syncManager().sync();
                }
            }).withModule(EngagementModules.MAIN).start();
        }
        catch (Throwable e)
        {
            DevLogger.w("Could not clear push provider", e);
        }
    }

    /**
     * Check if the saved privacy consent from user was stored.
     *
     * @param context {@link Context}
     * @return true if the user consent was saved, false otherwise
     */
    @SuppressWarnings("unused")
    public static boolean hasGivenPrivacyConsent(Context context)
    {
        // Read straight from the options, without initializing MAIN and without a catch.
        return InLocoEngagementOptions.getInstance(context).hasGivenPrivacyConsent();
    }

    /**
     * Checks whether the initialization is being delayed until
     * {@link InLocoEngagement#givePrivacyConsent(Context, boolean)} is called.
     *
     * @param context {@link Context}
     * @return whether the initialization process is being delayed.
     */
    @SuppressWarnings("unused")
    public static boolean isWaitingUserPrivacyConsent(Context context)
    {
        // Like hasGivenPrivacyConsent, this reads the options directly with no module
        // initialization.
        return InLocoEngagementOptions.getInstance(context).isWaitingUserPrivacyConsent();
    }

    /**
     * Gives or revokes the user's privacy consent.
     *
     * @param context    {@link Context}
     * @param hasConsent value describing the user's consent.
     */
    @SuppressWarnings("unused")
    public static void givePrivacyConsent(Context context, final boolean hasConsent)
    {
        // Consent is handed to the options on the caller's thread, before the background step
        // starts.
        InLocoEngagementOptions.getInstance(context).givePrivacyConsent(hasConsent);

        final Context applicationContext = context.getApplicationContext();

        TaskBuilder.create().withExecutor(TaskExecutor.getDefault()).withTask(new BackgroundTask()
        {
            @Override
            public void execute()
            {
                EngagementModules.MAIN.initialize(applicationContext,
                        InLocoEngagementOptions.getInstance(applicationContext));

                // The privacy manager is restricted exactly when the options report no consent.
                // For example, givePrivacyConsent(ctx, false) leads to setRestricted(true). The
                // value is read back from the options, not taken from hasConsent.
                EngagementServices.privacyManager().setRestricted(!InLocoEngagementOptions.getInstance(applicationContext).hasGivenPrivacyConsent());

                // Consent is passed on to the location SDK only when location integration is
                // enabled.
                if (LocationIntegration.isEnabled())
                {
                    InLoco.givePrivacyConsent(applicationContext, hasConsent);
                }
            }
        }).withModule(EngagementModules.MAIN).start();
    }

    /**
     * Reports the given error to the error handler.
     *
     * @param throwable given error.
     */
    public static void onError(Throwable throwable)
    {
        // Every reported error carries this class's TAG and the ENGAGEMENT product.
        EngagementServices.errorHandler().handle(TAG, throwable, SdkInfo.Product.ENGAGEMENT);
    }

    /**
     * Requests permissions in a background task. The task is tagged with the SETUP module but
     * initializes MAIN inside before using the permission requester.
     */
    public static void requestPermissions(Activity activity,
                                          final String[] permissions,
                                          final boolean requestIfPermanentDenial,
                                          final PermissionsListener permissionsListener)
    {
        final Context applicationContext = activity.getApplicationContext();

        TaskBuilder.create().withExecutor(TaskExecutor.getDefault()).withTask(new BackgroundTask()
        {
            @Override
            public void execute()
            {
                EngagementModules.MAIN.initialize(applicationContext, InLocoEngagementOptions.getInstance(applicationContext));
                // The requester gets the application context rather than the activity, along with
                // the permanent-denial flag and the listener.
                EngagementServices.permissionRequester().request(applicationContext, permissions, requestIfPermanentDenial, permissionsListener);
            }
        }).withModule(EngagementModules.SETUP).start();
    }
}
