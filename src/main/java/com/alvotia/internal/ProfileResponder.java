package com.alvotia.internal;

import unnamed.Result3;
import unnamed.ResultUtils;
import unnamed.r53;
import unnamed.t43;

/**
 * Responds with a snapshot of the eleven values in source, taken when fetch is called.
 */
public final class ProfileResponder implements Responder<ProfileFields> {
    public final ReflectiveConstants source;
    public final t43 nameLazy;

    public ProfileResponder(ReflectiveConstants source) {
        this.source = source;
        this.nameLazy = r53.a(NameSupplierAlt.INSTANCE);
    }

    @Override
    public final String getName2() {
        return (String)this.nameLazy.getValue();
    }

    @Override
    public final void fetch(RequestContext requestContext0, ResponseCallback responseCallback0) {
        Object object0;
        try {
            Result3.Companion companion = Result3.Companion;
            ReflectiveConstants constants;
            // The values are copied in order, lookupValue1 through lookupvalue11.
            ProfileFields profileFields = new ProfileFields((constants = this.source).lookupValue1, constants.lookupValue2, constants.lookupValue3, constants.lookupValue4, constants.lookupValue5, constants.lookupValue6, constants.lookupValue7, constants.lookupValue8, constants.lookupValue9, constants.lookupvalue10, constants.lookupvalue11);
            object0 = Result3.wrap(new NamedResult(this.getName2(), profileFields));
        }
        catch(Throwable throwable0) {
            Result3.Companion companion1 = Result3.Companion;
            object0 = Result3.wrap(ResultUtils.createFailure(throwable0));
        }
        responseCallback0.dispatch(Result3.unwrap(object0));
    }
}
