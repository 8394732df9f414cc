/*
 * Data model for a bid request serialized with fastjson. Each JSONField maps a Java field to its
 * short wire key, such as "imp", "cur" or "ext". Nested static classes hold the impression with
 * optional video, the app, request extensions, and the device with its geo and extension data.
 * Fields marked Nullable may be left unset, and the classes carry no logic.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {

  @JSONField(name = "id")
  public String requestId;
  @JSONField(name = "imp")
  public List<Impression> impressions;
  @JSONField(name = "app")
  public App app;
  @JSONField(name = "cur")
  @Nullable
  public List<String> currencies;
  @JSONField(name = "ext")
  public BidExt extension;
  @JSONField(name = "device")
  public Device device;

  public static class Impression {

    @JSONField(name = "id")
    public String impressionId;
    @JSONField(name = "video")
    @Nullable
    public Video video;
    @JSONField(name = "bidfloorcur")
    public String bidFloorCurrency;
    @JSONField(name = "tagid")
    public String tagId;

    public static class Video {

      @JSONField(name = "w")
      public int width;
      @JSONField(name = "h")
      public int height;
      /**
       * Boxed Integer so that an unset duration stays null, unlike the int width and height, which
       * default to 0.
       */
      @JSONField(name = "minduration")
      @Nullable
      public Integer minDuration;
      @JSONField(name = "maxduration")
      @Nullable
      public Integer maxDuration;
    }
  }

  public static class App {

    @JSONField(name = "id")
    public String appId;
    /** android apk包名 */
    @JSONField(name = "bundle")
    public String bundle;
    @JSONField(name = "name")
    @Nullable
    public String appName;
  }

  public static class BidExt {
    @JSONField(name = "opensdk_ver")
    @Nullable
    public String openSdkVersion;
    @JSONField(name = "buyer_id")
    public String buyerId;
    @JSONField(name = "wx_installed")
    @Nullable
    public Boolean wxInstalled;
    @JSONField(name = "support_h265")
    @Nullable
    public Boolean supportH265;
    @JSONField(name = "support_splash_zoomout")
    @Nullable
    public Boolean splashZoomOut;
  }

  public static class Device {

    @JSONField(name = "ua")
    public String userAgent;
    @JSONField(name = "ip")
    public String ip;
    @JSONField(name = "ipv6")
    public String ipv6;
    @Nullable
    @JSONField(name = "geo")
    public Geo geo;
    @JSONField(name = "devicetype")
    @Nullable
    public String deviceType;
    @JSONField(name = "make")
    @Nullable
    public String make;
    @JSONField(name = "model")
    @Nullable
    public String model;
    @JSONField(name = "os")
    @Nullable
    public String os = lil11lll.li1llI1ll(new byte[]{},
            new byte[]{});
    @JSONField(name = "osv")
    @Nullable
    public String osVersion;
    @JSONField(name = "w")
    public int width;
    @JSONField(name = "h")
    public int height;
    @JSONField(name = "language")
    @Nullable
    public String language;
    @JSONField(name = "connectiontype")
    public int connectionType;
    @JSONField(name = "ifa")
    public String ifa;
    @JSONField(name = "didmd5")
    public String didMd5;
    @JSONField(name = "ext")
    public DeviceExt ext;

    public static class DeviceExt {

      @JSONField(name = "time_zone")
      @Nullable
      public String timeZone;
      @JSONField(name = "android_id")
      public String androidId;
      @JSONField(name = "oaid")
      public String oaid;
    }

    public static class Geo {

      @JSONField(name = "country")
      public String country;
      @JSONField(name = "lat")
      public String latitude;
      /**
       * The key "long" cannot be a Java field name, so it maps to longitude; coordinates are kept
       * as strings.
       */
      @JSONField(name = "long")
      public String longitude;
    }
  }
}
