/*
 * Supplies the SQL text and column names for one SQLite event table through the Identifiers
 * interface. The table and column names are read from StringRegistry once, when the class loads,
 * and a single shared instance is exposed.
 */
package com.alvotia.internal;

public final class EventTable implements Identifiers {
    public static final EventTable instance;
    public static final String tableName;
    public static final String valueColumn;
    public static final String timestampColumn;
    public static final String nameColumn;

    static {
        EventTable inst = new EventTable();
        instance = inst;

        tableName = (String) StringRegistry.eventTableName.getValue();
        valueColumn = (String) StringRegistry.eventValueColumn.getValue();
        timestampColumn = (String) StringRegistry.eventTimestampColumn.getValue();
        nameColumn = (String) StringRegistry.eventNameColumn.getValue();
    }

    @Override
    public String getFirst() {
        // Rows get an integer _id primary key, name and value columns as TEXT and a timestamp as
        // INTEGER. IF NOT EXISTS lets this statement run again without error.
        return "CREATE TABLE IF NOT EXISTS " + tableName
            + " (_id INTEGER PRIMARY KEY," + nameColumn + " TEXT,"
            + valueColumn + " TEXT,"
            + timestampColumn + " INTEGER)";
    }

    @Override
    public String getSecond() {
        return timestampColumn;
    }

    @Override
    public String getThird() {
        // IF EXISTS lets the drop run even when the table was never created.
        return "DROP TABLE IF EXISTS " + tableName;
    }

    @Override
    public String getFourth() {
        return tableName;
    }

    @Override
    public String getFifth() {
        return nameColumn;
    }
}
