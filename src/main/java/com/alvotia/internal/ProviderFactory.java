package com.alvotia.internal;

public final class ProviderFactory
implements Collector<RequestHelper>
{
    public final SnapshotFetcher source;
    public final JsonCodec<RequestHelper> serializer;

    public ProviderFactory(final UserManagerQueries queries) {
        source = new SnapshotFetcher(queries);
        serializer = new JsonCodec<>(
                RequestFlagsEncoder.instance,
                RequestFlagsJsonParser.instance
        );
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Accumulator<RequestHelper> createStorage() {
        return new NotEqualComparator<>();
    }

    @Override
    public JsonConverter2 getStorage() {
        return serializer;
    }

    @Override
    public Responder getSender() {
        return source;
    }
}
