/*
 * Turns a PaymentMethod into a ValueTriple holding its type and two optional FourStringKey values,
 * one per card kind. Each key is built from the card's bin, last four digits, expiry year and
 * expiry month, and stays null when that card is absent.
 */
package com.alvotia.internal;

import com.alvotia.CardInfo;
import com.alvotia.PaymentMethod;

public final class CardInfoMapper implements JsonConverter
{
	public final CardInfoMapper2 cardMapper = new CardInfoMapper2();

	public CardInfoMapper()
	{
	}

	@Override
	public final Object convert(final Object o) {
		// The cast throws ClassCastException for any input that is not a PaymentMethod.
		final PaymentMethod x = (PaymentMethod) o;
		final String type = x.getType();
		final CardInfo creditCardInfo = x.getCreditCardInfo();
		final FourStringKey creditCard = creditCardInfo == null ? null : new FourStringKey(creditCardInfo.getBin(), creditCardInfo.getLastFourDigits(), creditCardInfo.getExpiryYear(), creditCardInfo.getExpiryMonth());
		final CardInfo debitCardInfo = x.getDebitCardInfo();
		final FourStringKey debitCard = debitCardInfo == null ? null : new FourStringKey(debitCardInfo.getBin(), debitCardInfo.getLastFourDigits(), debitCardInfo.getExpiryYear(), debitCardInfo.getExpiryMonth());
		return new ValueTriple(type, creditCard, debitCard);
	}
}
