package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.text.Regex;
import com.alvotia.CardInfo;


public final class CardInfoValidator {
    public static final String BIN_PATTERN;
    public static final String LAST_FOUR_PATTERN;
    public static final String MONTH_PATTERN;
    public static final String YEAR_PATTERN;

    static {
        // BIN, last four and year share one pattern. Only the length checks below differ between
        // them.
        Lazy digitPattern = StringRegistry.binPatternHolder;
        BIN_PATTERN = (String) digitPattern.getValue();
        LAST_FOUR_PATTERN = (String) digitPattern.getValue();
        YEAR_PATTERN = (String) digitPattern.getValue();
        MONTH_PATTERN = (String) StringRegistry.monthPatternHolder.getValue();
    }

    // A missing card counts as valid; expiry year and month are optional.
    public static boolean isValid(CardInfo cardInfo) {
        if (cardInfo == null) {
            return true;
        }
        String bin = cardInfo.getBin();
        // BIN is capped at 6 characters with no minimum here. The pattern alone decides whether
        // shorter values pass.
        if (bin.length() > 6 || !new Regex(BIN_PATTERN).matches(bin)) {
            return false;
        }
        String lastFourDigits = cardInfo.getLastFourDigits();
        // Last four and year must be exactly 4 characters each, checked only when present for the
        // year.
        if (lastFourDigits.length() != 4 || !new Regex(LAST_FOUR_PATTERN).matches(lastFourDigits)) {
            return false;
        }
        String expiryYear = cardInfo.getExpiryYear();
        if (expiryYear != null && (expiryYear.length() != 4 || !new Regex(YEAR_PATTERN).matches(expiryYear))) {
            return false;
        }
        String expiryMonth = cardInfo.getExpiryMonth();
        if (expiryMonth == null) {
            return true;
        }
        // Month must be two characters, so "07" can pass but "7" fails.
        return expiryMonth.length() == 2 && new Regex(MONTH_PATTERN).matches(expiryMonth);
    }
}
