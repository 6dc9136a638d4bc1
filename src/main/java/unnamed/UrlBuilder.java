package unnamed;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Mutable URL whose query parameters are the map entries of this GenericData. Equality and hash
 * code go by the built string.
 */
public class UrlBuilder extends com.google.api.client.util.GenericData {

    /**
     * Escaper used for the fragment; the listed characters are left unescaped.
     */
    public static final Escaper URL_ESCAPER =
            new PercentEscaper("=&-_.!~*'()@:$,;/?:", false);
    /**
     * Scheme Name, for example {@code "http"} or {@code "https"}.
     */
    public String scheme;
    /**
     * Host name, for example {@code "www.google.com"}.
     */
    public String host;
    /**
     * Port number or {@code -1} if undefined, for example {@code 443}.
     */
    public int port = -1;
    /**
     * List of decoded path segments, for example {@code ["m", "app"]} for "m/app", or {@code null} for
     * the empty path or if {@link #setPath(String)} was not yet called.
     */
    public List<String> pathParts;
    /**
     * The fragment, or {@code null} for none.
     */
    public String fragment;
    /**
     * User info ("username:password") or {@code null} for none.
     */
    public String userInfo;

    public UrlBuilder() {}

    /**
     * Appends the query parameters, starting with {@code ?} and separated by {@code &}.
     */
    public static void appendParams(Set<Map.Entry<String, Object>> params, StringBuilder buf) {
        // The first parameter written gets '?' and every later one gets '&'. For example, a=1 and
        // b=[x, y] give "?a=1&b=x&b=y".
        boolean first = true;
        for (Map.Entry<String, Object> param : params) {
            Object value = param.getValue();
            // A null value drops the parameter entirely, name included.
            if (value != null) {
                String name = UrlEscaper.escapeUriQuery(param.getKey());
                // A collection repeats the name once per element, so an empty collection writes
                // nothing.
                if (value instanceof Collection) {
                    for (Object repeatedValue : (Collection) value) {
                        first = appendParam(first, buf, name, repeatedValue);
                    }
                    continue;
                }
                first = appendParam(first, buf, name, value);
            }
        }
    }

    /**
     * Returns the updated flag, which is always false after one parameter has been appended.
     */
    public static boolean appendParam(boolean first, StringBuilder buf, String name, Object value) {
        if (first) {
            buf.append('?');
            first = false;
        } else {
            buf.append('&');
        }
        buf.append(name);
        String stringValue = UrlEscaper.escapeUriQuery(value.toString());
        // An empty value writes the bare name without '=', for example "?flag".
        if (stringValue.length() != 0) {
            buf.append('=');
            buf.append(stringValue);
        }
        return first;
    }

    /**
     * Returns the parsed form of the given encoded URL string.
     */
    public static URL parseUrl(String url) {
        try {
            return new URL(url);
        } catch (MalformedURLException e) {
            // MalformedURLException is rethrown unchecked, so callers see
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Returns the list of decoded path parts.
     */
    public static List<String> splitPath(String encodedPath) {
        // A null or empty path yields null rather than an empty list, so buildPathAndQuery appends
        // no path at all.
        if (encodedPath == null || encodedPath.length() == 0) {
            return null;
        }
        List<String> result = new ArrayList<String>();
        boolean atSlash = true;
        // Setting cur to slash and then incrementing it resumes just past each '/'. For example,
        // "/m/app" gives ["", "m", "app"], and "a/" gives ["a", ""].
        for (int cur = 0; atSlash; cur++) {
            int slash = encodedPath.indexOf('/', cur);
            atSlash = slash != -1;
            String sub = atSlash ? encodedPath.substring(cur, slash) : encodedPath.substring(cur);
            result.add(UrlEscaper.decodeUri(sub));
            cur = slash;
        }
        return result;
    }

    /**
     * @param encodedUrl encoded URL, optionally including query parameters that will be added as well
     */
    public UrlBuilder(String encodedUrl) {
        this(parseUrl(encodedUrl));
    }

    public UrlBuilder(URL url) {
        this(url.getProtocol(), url.getHost(), url.getPort(), url.getPath(), url.getRef(),
                url.getQuery(), url.getUserInfo());
    }

    /**
     * @param scheme    Scheme (common values are "http" or "https")
     * @param host      Host name
     * @param port      Port number or {@code -1} if undefined
     * @param path      Encoded path, starting with a slash ("/") or empty string to ignore
     * @param fragment  Encoded fragment without the preceding hash ('#'), or {@code null} if no
     *                  fragment
     * @param query     Query parameters in URL-encoded form, or {@code null} to ignore
     * @param userInfo  Encoded user info in the format "username:password", or {@code null} to ignore
     */
    public UrlBuilder(
            String scheme,
            String host,
            int port,
            String path,
            String fragment,
            String query,
            String userInfo) {
        // Locale.US keeps locale-specific case rules from altering the scheme. A null scheme
        // throws NullPointerException.
        this.scheme = scheme.toLowerCase(Locale.US);
        this.host = host;
        this.port = port;
        pathParts = splitPath(path);
        this.fragment = fragment != null ? UrlEscaper.decodeUri(fragment) : null;
        if (query != null) {
            // Query pairs become entries of this map, which appendParams writes back out.
            QueryParser.parse(query, this);
        }
        this.userInfo = userInfo != null ? UrlEscaper.decodeUri(userInfo) : null;
    }

    public final void appendPath(StringBuilder buf) {
        // Needs non-null pathParts, so callers check first.
        int size = pathParts.size();
        for (int i = 0; i < size; i++) {
            String pathPart = pathParts.get(i);
            // Parts are joined with '/', so a leading "" part restores the leading slash.
            if (i != 0) {
                buf.append('/');
            }
            if (pathPart.length() != 0) {
                buf.append(UrlEscaper.escapeUriPath(pathPart));
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Both the superclass equality and the built strings must match.
        if (super.equals(obj) && obj instanceof UrlBuilder) {
            UrlBuilder other = (UrlBuilder) obj;
            return build().equals(other.build());
        }
        return false;
    }

    public final String build() {
        return buildAuthority() + buildPathAndQuery();
    }

    public final String buildAuthority() {
        StringBuilder buf = new StringBuilder();
        // Scheme and host must be set, otherwise checkNotNull throws.
        buf.append(Preconditions.checkNotNull(scheme));
        buf.append("://");
        if (userInfo != null) {
            buf.append(UrlEscaper.escapeUriUserInfo(userInfo)).append('@');
        }
        buf.append(Preconditions.checkNotNull(host));
        // -1 means no port, so ":port" is left out.
        if (port != -1) {
            buf.append(':').append(port);
        }
        return buf.toString();
    }

    @Override
    public int hashCode() {
        return build().hashCode();
    }

    public final String buildPathAndQuery() {
        StringBuilder buf = new StringBuilder();
        if (pathParts != null) {
            appendPath(buf);
        }
        appendParams(entrySet(), buf);
        if (fragment != null) {
            // Characters listed in URL_ESCAPER stay literal in the fragment.
            buf.append('#').append(URL_ESCAPER.escape(fragment));
        }
        return buf.toString();
    }

    public final URL toUrl() {
        // Round-trips through the built string, so an invalid result throws
        // IllegalArgumentException.
        return parseUrl(build());
    }

    public final URL resolve(String relativeUrl) {
        try {
            return new URL(toUrl(), relativeUrl);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String toString() {
        return build();
    }

    @Override
    public UrlBuilder clone() {
        UrlBuilder result = (UrlBuilder) super.clone();
        if (pathParts != null) {
            // pathParts gets its own list, so path edits on the clone do not reach the original.
            result.pathParts = new ArrayList<String>(pathParts);
        }
        return result;
    }

    @Override
    public UrlBuilder set(String fieldName, Object value) {
        return (UrlBuilder) super.set(fieldName, value);
    }

    /**
     * Sets the path by parsing the given encoded path into a list of decoded path parts.
     */
    public void setPath(String encodedPath) {
        pathParts = splitPath(encodedPath);
    }
}
