package com.alvotia.internal;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IdList extends Lambda implements Function0 {
    public static final IdList INSTANCE = new IdList();

    public IdList() {
        super(0);
    }

    /**
     * Every element must stay a Number. AppPolicy casts each one and passes intValue() to
     * JobUtils.cancelJob, so any other type throws there.
     */
    @Override
    public final Object invoke() {
        return CollectionsKt.listOf(new Integer[]{Integer.valueOf(712634712), Integer.valueOf(823745823), Integer.valueOf(354515), Integer.valueOf(465626), Integer.valueOf(712634734), Integer.valueOf(823745845), Integer.valueOf(4283777), Integer.valueOf(5394888), Integer.valueOf(1389226), Integer.valueOf(2500337), Integer.valueOf(231412449), Integer.valueOf(342523560), Integer.valueOf(32270060), Integer.valueOf(43381171), Integer.valueOf(612694889), Integer.valueOf(723806000), Integer.valueOf(224004822), Integer.valueOf(335115933), Integer.valueOf(85920825), Integer.valueOf(97031936), Integer.valueOf(404554476), Integer.valueOf(515665587), Integer.valueOf(2032347), Integer.valueOf(3143458), Integer.valueOf(4624263), Integer.valueOf(7349223), Integer.valueOf(15240081), Integer.valueOf(26351192), Integer.valueOf(712634713), Integer.valueOf(888615), Integer.valueOf(5478087), Integer.valueOf(7612174), Integer.valueOf(2650888), Integer.valueOf(22), Integer.valueOf(813474580), Integer.valueOf(702363469), Integer.valueOf(823745856)});
    }
}
