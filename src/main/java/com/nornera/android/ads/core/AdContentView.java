package com.nornera.android.ads.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import com.nornera.android.ads.AdError;
import com.nornera.android.ads.models.BaseAd;

/**
 * Shows an ad's markup in a web view; a link the ad opens is its click, which leaves the app for
 * the link's address. With closing enabled a Close button sits in the top corner.
 */
public class AdContentView extends FrameLayout
{
    private boolean closeEnabled;
    private WebView webView;

    public AdContentView(Context context)
    {
        super(context);
    }

    public void setCloseEnabled(boolean closeEnabled)
    {
        this.closeEnabled = closeEnabled;
    }

    public void loadFrom(final BaseAd ad, final AdLoader2.AdLoadListener listener)
    {
        if (ad == null || ad.getMarkup() == null)
        {
            listener.onAdError(AdError.INVALID_RESOURCE);
            return;
        }
        removeAllViews();
        webView = new WebView(getContext());
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
            {
                if (listener.onAdClicked(ad))
                {
                    try
                    {
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl())
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        listener.onAdLeftApplication();
                    }
                    catch (ActivityNotFoundException e)
                    {
                        // No app opens the link: the ad stays.
                    }
                }
                return true;
            }
        });
        webView.loadDataWithBaseURL(null, ad.getMarkup(), "text/html", "utf-8", null);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (closeEnabled)
        {
            Button close = new Button(getContext());
            close.setText("Close");
            close.setTextColor(Color.WHITE);
            close.setBackgroundColor(Color.DKGRAY);
            close.setOnClickListener(v -> listener.onAdClosed());
            addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        listener.onAdLoaded();
        if (isAttachedToWindow())
        {
            listener.onAdDisplayed(ad);
        }
        else
        {
            addOnAttachStateChangeListener(new OnAttachStateChangeListener()
            {
                @Override
                public void onViewAttachedToWindow(View view)
                {
                    removeOnAttachStateChangeListener(this);
                    listener.onAdDisplayed(ad);
                }

                @Override
                public void onViewDetachedFromWindow(View view)
                {
                }
            });
        }
    }

    public void destroy()
    {
        removeAllViews();
        if (webView != null)
        {
            webView.destroy();
            webView = null;
        }
    }
}
