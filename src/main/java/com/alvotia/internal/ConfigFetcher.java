package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import unnamed.Results;
import java.util.List;


/**
 * Reports a build and hardware snapshot under StringRegistry.deviceName. A throw while reading any
 * field, such as getSerial or the SoC getters, becomes a failure result passed to the callback.
 */
public final class ConfigFetcher implements Responder<DeviceSnapshot2> {
  /**
   * The name resolves on first use of getName2 and is then reused.
   */
  public final Lazy nameLazy = LazyKt.lazy(ConfigNameSupplier.INSTANCE);

  @Override
  public final String getName2() {
    Object name = this.nameLazy.getValue();
    return (String)name;
  }

  @Override
  public final void fetch(RequestContext context, ResponseCallback callback) {
    Object result;
    try {
      DeviceInfo info = DeviceInfo.INSTANCE;
      String board = DeviceInfo.board;
      String bootloader = DeviceInfo.bootloader;
      String brand = DeviceInfo.brand;
      String device = DeviceInfo.device;
      String fingerprint = DeviceInfo.fingerprint;
      String hardware = DeviceInfo.hardware;
      String host = DeviceInfo.host;
      String id = DeviceInfo.id;
      Integer mediaClass = info.getMediaPerformanceClass();
      String product = DeviceInfo.product;
      String radioVersion = DeviceInfo.radioVersion;
      String serial = info.getSerial();
      String socMaker = info.getSocManufacturer();
      String socPart = info.getSocModel();
      List<String> supportedAbis = info.getSupportedAbis();
      List<String> supported32 = info.getSupported32BitAbis();
      List<String> supported64 = info.getSupported64BitAbis();
      String tags = DeviceInfo.tags;
      long buildTime = DeviceInfo.buildTime;
      String user = DeviceInfo.user;
      String display = DeviceInfo.display;
      // The argument order must follow DeviceSnapshot2's constructor. Many neighbours are Strings,
      // so a swap would still compile and silently mislabel fields.
      DeviceSnapshot2 snapshot =
          new DeviceSnapshot2(board, bootloader, brand, device,
                              fingerprint, hardware, host, id,
                              mediaClass, product, radioVersion, serial, socMaker,
                              socPart, supportedAbis, supported32, supported64, tags,
                              buildTime, user, display);
      String value = (String)StringRegistry.deviceName.getValue();
      result = Results.constructorImpl(new KeyedValueB(value, snapshot));
    } catch (Throwable e) {
      result = Results.constructorImpl(ResultKt.createFailure(e));
    }

    // The callback is called exactly once, outside the try, so its own exceptions are not
    // converted into a failure result.
    callback.invoke(Results.box(result));
  }
}
