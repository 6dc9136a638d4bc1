/*
 * Registers four notification channels with the system, one per ChannelType constant. Each create
 * method reads its constant's id and description resource, builds a low-importance channel whose
 * content is hidden on a secure lock screen, and hands it to the NotificationManager.
 * createAllChannels fetches that manager from the context and calls all four in turn.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.fennenex.cifraclub.R;

public class NotificationChannels {

    /**
     * Each constant pairs the channel id registered with the system with the string resource shown
     * to users as the channel name.
     */
    public static enum ChannelType {
        NEWS("news", R.string.notification_channel_news),
        OTHERS("others", R.string.notification_others),
        SYNC_SERVICE("save_lists", R.string.synchronize_channel),
        ENGAGE("engage", R.string.engage);

        private int descResourceId;
        /**
         * The id, not the enum name, identifies the channel to the system, so SYNC_SERVICE
         * registers as "save_lists"; changing an id registers a separate channel instead of
         * altering the old one.
         */
        private String channelID;

        ChannelType(final String channelID, final int descResourceId) {
            this.descResourceId = descResourceId;
            this.channelID = channelID;
        }

        public int getDescResourceId() {
            return descResourceId;
        }

        public String getId() {
            return channelID;
        }
    }

    /**
     * TargetApi only silences lint; NotificationChannel exists only from API 26, so these methods,
     * and createAllChannels, must run only on API 26 or later.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void createNewsChannel(final NotificationManager mNotificationManager, final Resources resources) {
        final ChannelType channelType = ChannelType.NEWS;
        final String channelDesc = resources.getString(channelType.getDescResourceId());
        // The resolved description string becomes the channel name; low importance lets
        // notifications show without making a sound.
        final NotificationChannel channel = new NotificationChannel(channelType.getId(), channelDesc, NotificationManager.IMPORTANCE_LOW);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        // Creating a channel whose id already exists can update its name but keeps settings the
        // user has changed, such as importance.
        mNotificationManager.createNotificationChannel(channel);
    }


    @TargetApi(Build.VERSION_CODES.O)
    public static void createOthersChannel(final NotificationManager mNotificationManager, final Resources resources) {
        final ChannelType channelType = ChannelType.OTHERS;
        final String channelDesc = resources.getString(channelType.getDescResourceId());
        final NotificationChannel channel = new NotificationChannel(channelType.getId(), channelDesc, NotificationManager.IMPORTANCE_LOW);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        mNotificationManager.createNotificationChannel(channel);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static void createSyncChannel(final NotificationManager mNotificationManager, final Resources resources) {
        final ChannelType channelType = ChannelType.SYNC_SERVICE;
        final String channelDesc = resources.getString(channelType.getDescResourceId());
        final NotificationChannel channel = new NotificationChannel(channelType.getId(), channelDesc, NotificationManager.IMPORTANCE_LOW);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        mNotificationManager.createNotificationChannel(channel);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static void createEngageChannel(final NotificationManager mNotificationManager, final Resources resources) {
        final ChannelType channelType = ChannelType.ENGAGE;
        final String channelDesc = resources.getString(channelType.getDescResourceId());
        final NotificationChannel channel = new NotificationChannel(channelType.getId(), channelDesc, NotificationManager.IMPORTANCE_LOW);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        mNotificationManager.createNotificationChannel(channel);
    }


    public static void createAllChannels(final Context context) {
        // Create the NotificationChannels
        final NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The system service is cast without a null check, so the context must supply a
        // NotificationManager.
        createNewsChannel(mNotificationManager, context.getResources());
        createOthersChannel(mNotificationManager, context.getResources());
        createSyncChannel(mNotificationManager, context.getResources());
        createEngageChannel(mNotificationManager, context.getResources());
    }
}
