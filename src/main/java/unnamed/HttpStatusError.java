package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/** A Volley error for an HTTP error status; the status is in networkResponse. */
public class HttpStatusError extends VolleyError {
    public HttpStatusError(NetworkResponse response) {
        super(response);
    }
}
