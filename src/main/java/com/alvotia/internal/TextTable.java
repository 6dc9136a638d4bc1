package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;


public final class TextTable {
   public static String formatTable(String title, String[][] rows) {
      Iterable columnIndices = ArraysKt.getIndices(rows[0]);
      ArrayList<Integer> widths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(columnIndices, 10));
      Iterator iterator = columnIndices.iterator();

      while(iterator.hasNext()) {
         int column = ((IntIterator)iterator).nextInt();
         // widest cell of this column over all rows
         Integer widest = null;
         if(rows.length != 0) {
            widest = rows[0][column].length();
            IntIterator rowIterator = (new IntRange(1, ArraysKt.getLastIndex(rows))).iterator();

            while(rowIterator.hasNext()) {
               Integer length = rows[rowIterator.nextInt()][column].length();
               if(widest.compareTo(length) < 0) {
                  widest = length;
               }
            }
         }

         widths.add(Integer.valueOf(widest != null ? widest.intValue() : 0));
      }

      int totalWidth = java.util.Collections.max(widths) + rows[0].length * 2 + 2;
      String border = StringsKt.repeat("", totalWidth);
      StringBuilder builder = new StringBuilder(" \n");
      builder.append(String.format("", Arrays.copyOf(new Object[]{border}, 1)));
      builder.append("");
      builder.append(center(title, totalWidth - 2));
      builder.append("");
      builder.append(String.format("", Arrays.copyOf(new Object[]{border}, 1)));
      int rowCount = rows.length;

      for(int row = 0; row < rowCount; ++row) {
         builder.append("");
         int cellCount = rows[row].length;

         for(int column = 0; column < cellCount; ++column) {
            builder.append(StringsKt.padEnd(rows[row][column], ((Number) widths.get(column)).intValue(), ' '));
            builder.append("");
         }

         // drop the separator after the last cell
         builder.delete(builder.length() - 3, builder.length());
         builder.append("");
      }

      return builder.append(String.format("", Arrays.copyOf(new Object[]{border}, 1))).toString();
   }

   public static String center(String text, int width) {
      int padding = width - text.length();
      int left = padding / 2;
      return StringsKt.repeat(" ", left) + text + StringsKt.repeat(" ", padding - left);
   }
}
