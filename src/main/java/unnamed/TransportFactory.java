package unnamed;

/** 一个用于创建并且返回 {@link Transport} 实例的工厂. */
public interface TransportFactory {

  /**
   * Creates a new {@link Transport} for the given name, payload type, encoding and transformer.
   *
   * @param name the name associated with the transport
   * @param payloadType the class type of the payload sent using the transport
   * @param encoding the encoding used by the transport
   * @param transformFn the transform that turns the payload into bytes
   * @param <T> the payload type associated with the transport
   * @return a new instance of {@link Transport}
   */
  <T> Transport<T> createTransport(
      String name, Class<T> payloadType, Encoding encoding, Transformer<T, byte[]> transformFn);
}
