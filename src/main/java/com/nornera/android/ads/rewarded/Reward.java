package com.nornera.android.ads.rewarded;

import com.nornera.android.core.annotations.ApiAccess;

/** What a user earns for watching a rewarded ad. */
@ApiAccess
public class Reward
{
    private final String item;
    private final int amount;

    public Reward(String item, int amount)
    {
        this.item = item;
        this.amount = amount;
    }

    public String getItem()
    {
        return item;
    }

    public int getAmount()
    {
        return amount;
    }
}
