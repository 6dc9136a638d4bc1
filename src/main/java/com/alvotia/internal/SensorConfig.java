package com.alvotia.internal;

import kotlin.collections.CollectionsKt;
import java.util.Arrays;
import java.util.List;

import unnamed.LazyValue;
import unnamed.TextFormatter;

public final class SensorConfig {
    public static final String KEY_PRIMARY = (String) StringRegistry.primarySchemaName.getValue();
    public static final String KEY_SECONDARY = (String) StringRegistry.secondarySchemaName.getValue();
    public static final String KEY_TERTIARY = (String) StringRegistry.tertiarySchemaName.getValue();
    public static final String KEY_QUATERNARY = (String) StringRegistry.quaternarySchemaName.getValue();
    public static final String KEY_LIST_NAME = (String) StringRegistry.listSchemaName.getValue();
    public static final List<String> PRIMARY_KEYS = CollectionsKt.listOf((String) StringRegistry.primaryKeyFirst.getValue(), (String) StringRegistry.primaryKeySecond.getValue());
    public static final List<String> FIRST_SCHEMA_keys;
    public static final List<String> FIRST_SCHEMA_values;
    public static final List<String> SECOND_SCHEMA_keys;
    public static final List<String> SECOND_SCHEMA_values;
    public static final List<String> THIRD_SCHEMA_keys;
    public static final List<String> THIRD_SCHEMA_values;
    public static final List<String> FOURTH_SCHEMA_keys;
    public static final List<String> FOURTH_SCHEMA_values;
    public static final String KEY_ROOT;
    public static final String KEY_PROCESS;
    public static final String KEY_APP;
    public static final String PROCESS_LABEL;
    public static final String PROCESS_FORMAT;
    public static final String PROCESS_DETAIL_FORMAT;

    static {
        LazyValue root = StringRegistry.rootKey;
        LazyValue process = StringRegistry.processKey;
        FIRST_SCHEMA_keys = CollectionsKt.listOf((String) root.getValue(), (String) process.getValue(), (String) StringRegistry.firstSchemaKeyTail.getValue());
        FIRST_SCHEMA_values = CollectionsKt.listOf((String) StringRegistry.firstSchemaValue.getValue());
        SECOND_SCHEMA_keys = CollectionsKt.listOf((String) root.getValue(), (String) process.getValue(), (String) StringRegistry.secondSchemaKeyTail.getValue());
        SECOND_SCHEMA_values = CollectionsKt.listOf((String) StringRegistry.secondSchemaValue.getValue());
        THIRD_SCHEMA_keys = CollectionsKt.listOf((String) root.getValue(), (String) process.getValue(), (String) StringRegistry.thirdSchemaKeyTail.getValue());
        THIRD_SCHEMA_values = CollectionsKt.listOf((String) StringRegistry.thirdSchemaValue.getValue());
        FOURTH_SCHEMA_keys = CollectionsKt.listOf((String) root.getValue(), (String) process.getValue(), (String) StringRegistry.fourthSchemaKeyTail.getValue());
        FOURTH_SCHEMA_values = CollectionsKt.listOf((String) StringRegistry.fourthSchemaValue.getValue());
        KEY_ROOT = (String) root.getValue();
        KEY_PROCESS = (String) process.getValue();
        KEY_APP = (String) StringRegistry.appKey.getValue();
        PROCESS_LABEL = (String) StringRegistry.processLabel.getValue();
        PROCESS_FORMAT = (String) StringRegistry.processFormat.getValue();
        PROCESS_DETAIL_FORMAT = (String) StringRegistry.processDetailFormat.getValue();
    }

    public static final List<ConfigRecord> buildSchemas() {
        List<ConfigRecord> schemas = CollectionsKt.mutableListOf(new ConfigRecord(KEY_PRIMARY, PRIMARY_KEYS, FIRST_SCHEMA_keys, 8), new ConfigRecord(KEY_SECONDARY, FIRST_SCHEMA_keys, SECOND_SCHEMA_keys, FIRST_SCHEMA_values), new ConfigRecord(KEY_TERTIARY, SECOND_SCHEMA_values, THIRD_SCHEMA_keys, 8), new ConfigRecord(KEY_QUATERNARY, SECOND_SCHEMA_values, FOURTH_SCHEMA_keys, THIRD_SCHEMA_values));
        TextFormatter formatter = TextFormatter.INSTANCE;
        // The last schema's entries embed the current process id
        schemas.add(new ConfigRecord(KEY_LIST_NAME, CollectionsKt.listOf(PROCESS_LABEL, KEY_APP, String.format(PROCESS_FORMAT, Arrays.copyOf(new Object[]{Integer.valueOf(android.os.Process.myPid())}, 1))), CollectionsKt.listOf(KEY_ROOT, KEY_PROCESS, String.format(PROCESS_DETAIL_FORMAT, Arrays.copyOf(new Object[]{Integer.valueOf(android.os.Process.myPid())}, 1))), FOURTH_SCHEMA_values));
        return schemas;
    }
}
