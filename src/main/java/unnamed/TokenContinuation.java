/*
 * Task continuation that, when run, hands the stored token and the finished task to messenger.b,
 * then returns the same task unchanged as its result.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.e;

public final class TokenContinuation implements Continuation {
    @NonNull
    public e messenger;
    @NonNull
    public String token;

    @Override
    @NonNull
    public final Object then(@NonNull Task task)
            throws Exception {
        messenger.b(token, task);
        return task;
    }

    public TokenContinuation(@NonNull e messenger, @NonNull String token) {
        this.messenger = messenger;
        this.token = token;
    }
}
