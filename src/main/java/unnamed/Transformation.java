package unnamed;

/**
 * 表示一个资源转换.
 */
public interface Transformation<T> {

    /**
     * Returns the string ID of this transformation.
     */
    String getId();

    /**
     * 变换输入资源并且返回转换后的资源.
     *
     * @param resource The input {@link Resource}.
     * @param outWidth The width for the transformed resource.
     * @param outHeight The height for the transformed resource.
     */
    Resource<T> transform(Resource<T> resource, int outWidth, int outHeight);

}
