package com.alvotia.internal;

public final class StringConverter implements JsonConverter2 {
    public final StringReaderFn reader;
    public final StringWriterFn writer;

    public StringConverter() {
        StringReaderFn reader2 = StringReaderFn.INSTANCE;
        this.reader = reader2;
        StringWriterFn writer2 = StringWriterFn.INSTANCE;
        this.writer = writer2;
    }

    @Override
    public String decode(Object jsonSegment) {
        String castSegment = (String) jsonSegment;

        this.reader.getClass();
        return castSegment;
    }

    @Override
    public Object fromJson(String segment) {
        this.writer.getClass();

        return segment;
    }
}
