/*
 * Adds an Accept header listing WebP and then any type to image requests; every request, changed
 * or not, is then sent by the parent HurlStack.
 */
package com.fennenex.utillibrary.IO;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;

import unnamed.AuthFailureError;
import unnamed.HurlStack;
import unnamed.ImageRequest;
import unnamed.Request;

@SuppressWarnings("deprecation")
/* package */ class ImageAcceptHttpStack extends HurlStack {

    // Image requests advertise WebP support
    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> map) throws IOException, AuthFailureError {
        if (request instanceof ImageRequest) {
            // put replaces any Accept value already in this header map.
            map.put("Accept", "image/webp,*/*");
        }
        return super.performRequest(request, map);
    }
}
