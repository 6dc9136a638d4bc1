/*
 * Assigns a BannerView's collaborators straight into its fields through static setters, one field
 * per method, with no null checks, so each call replaces whatever value the view held before.
 */
package unnamed;

import com.fennenex.cifraclubads.presentation.BannerView;

public final class BannerViewBinder
{
  public static void setListener(BannerView view, AdMediator adMediator)
  {
    view.adMediator = adMediator;
  }
  
  public static void setModel(BannerView view, AdConfig2 adConfig)
  {
    view.banner = adConfig;
  }
  
  public static void setAdTracker(BannerView view, AdCallback adCallback)
  {
    view.bannerEvent = adCallback;
  }
  
  public static void setImageLoader(BannerView view, FallbackBannerConstructor imageLoader)
  {
    view.fallbackBannerConstructor = imageLoader;
  }
}
