package com.nornera.android.core.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class or member that is part of the SDK's public surface, reached by host apps or by
 * the system (manifest components).
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ApiAccess {
}
