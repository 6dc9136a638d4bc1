/*
 * Static entry points that start a search loader on a background thread and pass the caller's
 * listener to that loader. Each call interrupts the thread left by the previous call, if any, and
 * then replaces it, so only the latest search is tracked.
 */
package com.fennenex.utillibrary.API.Youtube;

import java.util.ArrayList;
import java.util.List;

import unnamed.YouTubeSearchListener;

public class YouTubeAPI {

    /**
     * Shared by both search versions, so a V3 search interrupts a running V2 one and the reverse.
     */
    private static Thread thread;

    public static void searchOnYoutubeV2(String searchString,
                                         int amountSearchVideos,
                                         String order,
                                         YouTubeSearchListener listener) {
        YTv2SearchLoader searchLoader = new YTv2SearchLoader(searchString, amountSearchVideos, order, listener);
        // interrupt() only sets the flag. The old loader stops only if its own code checks for
        // interruption.
        if (thread != null) {
            thread.interrupt();
        }
        thread = new Thread(searchLoader);
        thread.start();
    }

    public static void searchOnYoutubeV3(String searchString,
                                         String order,
                                         int amountSearchVideos,
                                         String nextPageToken,
                                         int maxAllowedDuration,
                                         YouTubeSearchListener listener, String apiKey) {
        // The parameter order differs from searchOnYoutubeV2, where the amount comes before the
        // order. An empty list is passed when no blacklist is given.
        searchOnYoutubeV3(searchString, new ArrayList<String>(), order, amountSearchVideos,
                nextPageToken, maxAllowedDuration, listener, apiKey);
    }

    public static void searchOnYoutubeV3(String searchString,
                                         List<String> blackList,
                                         String order,
                                         int amountSearchVideos,
                                         String nextPageToken,
                                         int maxAllowedDuration,
                                         YouTubeSearchListener listener, String apiKey) {
        YTv3SearchLoader searchLoader = new YTv3SearchLoader(searchString, blackList, order,
                amountSearchVideos, nextPageToken, maxAllowedDuration, listener, apiKey);
        if (thread != null) {
            thread.interrupt();
        }
        thread = new Thread(searchLoader);
        thread.start();
    }
}
