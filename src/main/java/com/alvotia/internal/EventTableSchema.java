package com.alvotia.internal;

public final class EventTableSchema implements Identifiers {

    public static final EventTableSchema INSTANCE = new EventTableSchema();
    public static final String tableName = (String) StringRegistry.eventTableName.getValue();
    public static final String idColumn = (String) StringRegistry.eventIdColumn.getValue();
    public static final String intColumn = (String) StringRegistry.eventIntColumn.getValue();
    public static final String textColumn = (String) StringRegistry.eventTextColumn.getValue();

    @Override
    public final String getFirst() {
        return "CREATE TABLE IF NOT EXISTS " + tableName
                + " (_id INTEGER PRIMARY KEY," + textColumn
                + " TEXT," + idColumn
                + " TEXT," + intColumn
                + " INTEGER)";
    }

    @Override
    public final String getSecond() {
        return intColumn;
    }

    @Override
    public final String getThird() {
        return "DROP TABLE IF EXISTS " + tableName;
    }

    @Override
    public final String getFourth() {
        return tableName;
    }

    @Override
    public final String getFifth() {
        return textColumn;
    }
}
