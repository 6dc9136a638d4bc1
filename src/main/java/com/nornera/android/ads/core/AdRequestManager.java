package com.nornera.android.ads.core;

/** Runs the ad views' requests, one after the other. */
public class AdRequestManager
{
    public void enqueue(AdRequestTask<?> task)
    {
        task.start();
    }
}
