package unnamed;

import com.android.volley.VolleyError;

/** A Volley error for a response with no content (VolleyProvider.parseError tells it apart). */
public class EmptyResponseError extends VolleyError {
}
