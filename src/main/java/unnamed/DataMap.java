/*
 * Map types whose set and clone override the MapBase versions only to narrow the return type by a
 * cast, so chained calls such as map.set(a, x).set(b, y) stay typed as DataMap; NestedDataMap does
 * the same for itself.
 */
package unnamed;

public class DataMap extends MapBase
{
    static
    {
        com.google.api.client.util.a.i(NestedDataMap.class);
    }

    @Override
    public DataMap set(String fieldName, Object value)
    {
        return (DataMap) super.set(fieldName, value);
    }

    @Override
    public DataMap clone()
    {
        return (DataMap) super.clone();
    }

    public static class NestedDataMap extends MapBase
    {
        @Override
        public NestedDataMap set(String fieldName, Object value)
        {
            return (NestedDataMap) super.set(fieldName, value);
        }

        @Override
        public NestedDataMap clone()
        {
            return (NestedDataMap) super.clone();
        }
    }
}
