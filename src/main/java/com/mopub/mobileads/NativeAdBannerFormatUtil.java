/*
 * Reads the ad unit id and a native ad type from server extras. The extras count as valid only
 * when the unit id is present and the type string matches a known NativeAdType id.
 */
package com.mopub.mobileads;

import java.util.Map;

public class NativeAdBannerFormatUtil {

  public static String AD_UNIT_ID_KEY = "adUnitID";
  public static String AD_NATIVE_TYPE_KEY = "nativeAdType";

  public static boolean areExtrasValid( Map<String, String> extras ) {
    return getAdUnitId( extras ) != null && getNativeAdType( extras ) != null;
  }

  public static String getAdUnitId( Map<String, String> extras ) {
    return extras.get( AD_UNIT_ID_KEY );
  }

  public static NativeAdType getNativeAdType( Map<String, String> extras ) {
    return NativeAdType.fromId( extras.get( AD_NATIVE_TYPE_KEY ) );
  }

  public enum NativeAdType {

    /**
     * Width and height are carried with each type for callers to use; this class does not read
     * them.
     */
    SQUARE("SQUARE", 300, 250),
    RECTANGLE("RECTANGLE", 320, 50),
    ;

    public String id;
    public int    width;
    public int    height;

    NativeAdType( String id, int width, int height ) {
      this.id = id;
      this.width = width;
      this.height = height;
    }

    /**
     * Matching is exact and case-sensitive, so "square" or an unknown string returns null, and a
     * null id returns null without scanning.
     */
    public static NativeAdType fromId( String id ) {
      if ( id == null ) {
        return null;
      }
      for ( NativeAdType type : values() ) {
        if ( type.id.equals( id ) ) {
          return type;
        }
      }
      return null;
    }

  }
}
