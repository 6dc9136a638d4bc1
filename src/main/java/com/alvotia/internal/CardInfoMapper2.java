package com.alvotia.internal;

import com.alvotia.CardInfo;

public final class CardInfoMapper2 implements JsonConverter {
    @Override
    public Object convert(Object cardInfo) {
        FourStringKey fourStringKey = null;
        CardInfo infoData = (CardInfo) cardInfo;

        if (infoData != null) {
            String bin = infoData.getBin();
            String lastDigits = infoData.getLastFourDigits();
            String year = infoData.getExpiryYear();
            String month = infoData.getExpiryMonth();
            fourStringKey = new FourStringKey(bin, lastDigits, year, month);
        }
        return fourStringKey;
    }
}
