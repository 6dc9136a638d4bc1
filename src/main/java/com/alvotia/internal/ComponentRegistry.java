package com.alvotia.internal;

public final class ComponentRegistry {
    public final ResultReporter reporter;
    public final TokenHolder tokenHolder;
    public final PaymentAddressMapper paymentAddressMapper;
    public final LocationMapper locationMapper;
    public final ResultDispatcher resultDispatcher;
    public final EventAddressMapper eventAddressMapper;
    public final EventBuilder eventBuilder;
    public final CardInfoMapper cardInfoMapper;
    public final LazyStringSource lazySource;
    public final EventBus eventBus;
    public final CouponMapper couponMapper;
    public final DeferredSessionId sessionId;

    public ComponentRegistry(
            EventBus eventBus,
            TokenHolder tokenHolder,
            ResultDispatcher resultDispatcher,
            LazyStringSource lazySource,
            DeferredSessionId sessionId,
            ResultReporter reporter
    ) {
        this.eventBus = eventBus;
        this.tokenHolder = tokenHolder;
        this.resultDispatcher = resultDispatcher;
        this.lazySource = lazySource;
        this.sessionId = sessionId;
        this.reporter = reporter;
        this.eventBuilder = new EventBuilder();
        this.eventAddressMapper = new EventAddressMapper();
        this.locationMapper = new LocationMapper();
        this.paymentAddressMapper = new PaymentAddressMapper(eventAddressMapper);
        this.cardInfoMapper = new CardInfoMapper();
        this.couponMapper = new CouponMapper();
    }
}
