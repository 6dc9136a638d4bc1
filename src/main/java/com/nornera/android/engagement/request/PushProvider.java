/*
 * Immutable pair of push service name and token, created only through its Builder, whose chained
 * setters fill public fields that the private constructor copies into final ones. equals and
 * hashCode both compare the two fields and treat nulls safely.
 */
package com.nornera.android.engagement.request;

import com.nornera.android.core.annotations.ApiAccess;
import com.nornera.android.core.util.Validator;

@ApiAccess
public final class PushProvider
{
    public final String name;
    public final String token;

    @ApiAccess
    public static class Builder
    {

        public String name;
        public String token;

        public PushProvider build()
        {
            // Only the name is required; the token may stay null, so getToken can return null.
            if (Validator.isNullOrEmpty(name))
            {
                throw new IllegalArgumentException("You need to provide the push provider name");
            }

            return new PushProvider(this);
        }

        public Builder setName(String name)
        {
            this.name = name;

            return this;
        }

        public Builder setToken(String token)
        {
            this.token = token;

            return this;
        }
    }

    private PushProvider(Builder builder)
    {
        name = builder.name;
        token = builder.token;
    }

    public String getName()
    {
        return name;
    }

    public String getToken()
    {
        return token;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        { return true; }
        if (o == null || getClass() != o.getClass())
        { return false; }

        PushProvider that = (PushProvider) o;

        // Two null names count as equal, while a null name and a non-null name do not.
        if (name != null ? !name.equals(that.name) : that.name != null)
        { return false; }
        return token != null ? token.equals(that.token) : that.token == null;

    }

    @Override
    public int hashCode()
    {
        // Null fields add 0, so a null name with token "x" hashes to "x".hashCode(), which keeps
        // hashCode consistent with equals.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (token != null ? token.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return "PushProvider{" +
                "name='" + name + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
