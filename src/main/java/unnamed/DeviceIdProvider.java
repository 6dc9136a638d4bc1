/*
 * Supplies the device id from DeviceIdSource.getId, passing it through Preconditions2.checkNotNull
 * first.
 */
package unnamed;

/**
 * Provides the device id.
 */
public final class DeviceIdProvider implements ValueFactory {

    public static String provideDeviceId() {
        return Preconditions2.checkNotNull(DeviceIdSource.getId());
    }
}
