/*
 * Wraps either an ApiError or a throwable, passing it unchanged to ApiException.
 */
package unnamed;

public class CifraApiException extends ApiException {

    public CifraApiException(ApiError error) {
        super(error);
    }

    public CifraApiException(Throwable throwable) {
        super(throwable);
    }

}
