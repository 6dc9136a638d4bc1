package com.alvotia.internal;

// Исключение при геокодировании
public abstract class GeocodeException extends Exception {

    public final String message;

    /**
     * The int argument is not used; subclasses pass 0.
     */
    public GeocodeException(String message, int ignored) {
        this(message);
    }

    public GeocodeException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public final String getMessage() {
        // Returns the message given to the constructor, including any prefix a subclass added.
        return this.message;
    }


    public static final class GeocodeFailedException extends GeocodeException {
        public GeocodeFailedException(String reason) {
            // The prefix is added here, so "x" becomes "Geocode Exception: x".
            super("Geocode Exception: " + reason, 0);
        }
    }

    // Геокодер недоступен
    public static final class GeocoderUnavailableException extends GeocodeException {
        public GeocoderUnavailableException() {
            super("Geocode Exception: Geocoder is not available on the device", 0);
        }
    }
}
