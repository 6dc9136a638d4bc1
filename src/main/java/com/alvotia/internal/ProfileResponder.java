package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import unnamed.Results;

/**
 * Responds with a snapshot of the eleven values in source, taken when fetch is called.
 */
public final class ProfileResponder implements Responder<ProfileFields> {
    public final ReflectiveConstants source;
    public final Lazy nameLazy;

    public ProfileResponder(ReflectiveConstants source) {
        this.source = source;
        this.nameLazy = LazyKt.lazy(NameSupplierAlt.INSTANCE);
    }

    @Override
    public final String getName2() {
        return (String)this.nameLazy.getValue();
    }

    @Override
    public final void fetch(RequestContext requestContext, ResponseCallback callback) {
        Object result;
        try {
            ReflectiveConstants constants;
            // The values are copied in order, lookupValue1 through lookupvalue11.
            ProfileFields profileFields = new ProfileFields((constants = this.source).lookupValue1, constants.lookupValue2, constants.lookupValue3, constants.lookupValue4, constants.lookupValue5, constants.lookupValue6, constants.lookupValue7, constants.lookupValue8, constants.lookupValue9, constants.lookupvalue10, constants.lookupvalue11);
            result = Results.constructorImpl(new NamedResult(this.getName2(), profileFields));
        }
        catch(Throwable error) {
            result = Results.constructorImpl(ResultKt.createFailure(error));
        }
        callback.dispatch(Results.box(result));
    }
}
