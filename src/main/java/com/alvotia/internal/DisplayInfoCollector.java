package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import unnamed.Results;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;


public final class DisplayInfoCollector implements Responder<Sample> {
    public final DisplayInfo context;
    public final Lazy displayLazy;

    public DisplayInfoCollector(DisplayInfo context) {
        this.context = context;
        this.displayLazy = LazyKt.lazy(DisplayInfoCollectorLazyKey.INSTANCE);
    }

    @Override
    public final String getName2() {
        return (String) this.displayLazy.getValue();
    }

    /**
     * A failure reading the display id or density only leaves that field null. Any other throw
     * becomes a failure result. Either way, the callback is invoked exactly once.
     */
    @Override
    public final void fetch(RequestContext ctx, ResponseCallback callback) {
        Object result;
        try {
            Float densityScale = null;
            String displayId = null;
            try {
                Display defaultDisplay = this.context.windowManager.getDefaultDisplay();
                // String.valueOf of a null Integer yields the text "null", so a missing display is
                // reported as "null", not as null.
                displayId = String.valueOf(defaultDisplay != null ? Integer.valueOf(defaultDisplay.getDisplayId()) : null);
            } catch (Throwable ignored) {
            }
            String screenSize = this.context.getScreenSize();
            Integer densityDpi = this.context.getDensityDpi();
            try {
                Resources resources = this.context.context.getResources();
                // Null resources fall back to a blank DisplayMetrics and its default density.
                densityScale = (resources != null ? resources.getDisplayMetrics() : new DisplayMetrics()).density;
            } catch (Throwable ignored) {
            }
            Sample sample = new Sample(displayId, screenSize, densityDpi, densityScale);
            result = Results.constructorImpl(new TaggedRequest((String) StringRegistry.displayInfoName.getValue(), sample));
        } catch (Throwable e) {
            result = Results.constructorImpl(ResultKt.createFailure(e));
        }
        callback.invoke(Results.box(result));
    }
}
