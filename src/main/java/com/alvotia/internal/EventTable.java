package com.alvotia.internal;

/**
 * Table and column names come from configuration at class load, so every SQL string stays fixed
 * for the life of the process.
 */
public final class EventTable implements Identifiers {
    public static final EventTable instance;
    public static final String tableName;
    public static final String valueColumn;
    public static final String timestampColumn;
    public static final String nameColumn;

    static {
        EventTable inst = new EventTable();
        instance = inst;

        String t = (String) com.alvotia.internal.ConfigHolder.eventTableName.getValue();
        tableName = t;
        valueColumn = (String) com.alvotia.internal.ConfigHolder.eventValueColumn.getValue();
        timestampColumn = (String) com.alvotia.internal.ConfigHolder.eventTimestampColumn.getValue();
        nameColumn = (String) com.alvotia.internal.ConfigHolder.eventNameColumn.getValue();
    }

    @Override
    public String getCreateTableSql() {
        // Names are joined in without quoting, so configured values must be plain SQL identifiers.
        return "CREATE TABLE IF NOT EXISTS " + tableName
            + " (_id INTEGER PRIMARY KEY," + nameColumn + " TEXT,"
            + valueColumn + " TEXT,"
            + timestampColumn + " INTEGER)";
    }

    @Override
    public String getTimestampColumn() {
        return timestampColumn;
    }

    @Override
    public String getDropTableSql() {
        // IF EXISTS makes dropping a table that was never created a no-op.
        return "DROP TABLE IF EXISTS " + tableName;
    }

    @Override
    public String getTableName() {
        return tableName;
    }

    @Override
    public String getNameColumn() {
        return nameColumn;
    }
}
