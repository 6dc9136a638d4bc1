/*
 * Builds and runs a retryable action whose behaviour is chosen by an integer stored in its extras.
 * createAction packs the action id, a JSON body and a URL array into a Bundle under fixed keys.
 * runAction reads the same keys back and dispatches on the id, using NotificationDelegate to
 * handle the body and to filter, fetch or open URLs.
 */
package unnamed;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class NotificationActionHandler implements Action {
   public static final String TAG = "ab";

    private static final String EXTRA_BODY           = "extra_body";
    private static final String EXTRA_URLS           = "extra_urls";
    private static final String EXTRA_ACTION         = "action_extra";

    public final NotificationDelegate delegate;

    public NotificationActionHandler(NotificationDelegate delegate) {
        this.delegate = delegate;
    }

    public static ActionBuilder createAction(int actionId, String body, String[] urls, int notificationId) {
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_ACTION, actionId);
        extras.putString(EXTRA_BODY, body);
        extras.putStringArray(EXTRA_URLS, urls);
        // The action is not dismissible; setRetry receives 2000 and 1, and setMaxRetries caps
        // retries at five.
        return new ActionBuilder(TAG)
                .setDismissible(false)
                .setExtras(extras)
                .setRetry(2000L, 1)
                .setNotificationId(notificationId)
                .setMaxRetries(5);
    }

    // Returns 2 to have the action run again, 0 when it is done.
    @Override
    public int runAction(Bundle extras, ActionContext context) {
        // A missing action key yields -1, which matches no case, so runAction returns 0 without
        // doing anything.
        int action = extras.getInt(EXTRA_ACTION, -1);
        switch (action) {
            case 0: {
                String body = extras.getString(EXTRA_BODY);
                // The body must parse as a JSON object; a null body or JSON that is not an object
                // makes this line throw before the delegate is reached.
                JsonObject jsonBody = new Gson().fromJson(body, JsonElement.class).getAsJsonObject();
                delegate.handleBody(jsonBody);
                break;
            }
            case 1: {
                String[] urls = extras.getStringArray(EXTRA_URLS);
                if (urls == null) break;

                // Storing the filtered array means the next run sees only the URLs that passed;
                // for example, three URLs filtered down to one leave one in the extras.
                urls = delegate.filterUrls(urls);
                //if has at least one url
                if (urls.length != 0) {
                    //update urls extra in case it was filtered
                    extras.putStringArray(EXTRA_URLS, urls);
                    return 2;
                }
                break;
            }
            case 2: {
                // Here the URLs come from the delegate rather than the extras, and they are stored
                // so a later run can use them.
                String[] urls = delegate.getUrls();
                //if has at least one url
                if (urls.length != 0) {
                    extras.putStringArray(EXTRA_URLS, urls);
                    return 2;
                }
                break;
            }
            case 3: {
                String[] urls = extras.getStringArray(EXTRA_URLS);
                if (urls == null) break;
                delegate.openUrls(urls);
                break;
            }
        }

        return 0;
    }
}
