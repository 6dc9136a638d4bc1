package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class IdNumberValidator {
   public static final String digitPattern = (String)StringRegistry.idNumberPattern.getValue();

   public static boolean isValid(String value) {
      boolean valid = false;
      if (new Regex(digitPattern).f(value)) {
         StringBuilder builder = new StringBuilder();
         int length = value.length();
         for (int index = 0; index < length; index++) {
            char current = value.charAt(index);
            if (Character.isDigit(current)) {
               builder.append(current);
            }
         }

         String digitsOnly = builder.toString();
         boolean allSame = false;
         if (digitsOnly.length() > 0) {
            allSame = true;
            for (int index = 0; index < digitsOnly.length(); index++) {
               if (digitsOnly.charAt(index) != digitsOnly.charAt(0)) {
                  allSame = false;
                  break;
               }
            }
         }

         if (!allSame) {
            // Two mod-11 check digits are computed over the first nine digits
            String base = digitsOnly.substring(0, 9);
            int weight = 10;
            int sum = 0;
            for (char digit : base.toCharArray()) {
               sum += (digit - 48) * weight;
               if (--weight < 2) {
                  weight = 9;
               }
            }

            int remainder = sum % 11;
            String withFirstCheck = base + (remainder < 2 ? "0" : String.valueOf(11 - remainder));
            int secondWeight = 11;
            int secondSum = 0;
            for (char digit : withFirstCheck.toCharArray()) {
               secondSum += (digit - 48) * secondWeight;
               if (--secondWeight < 2) {
                  secondWeight = 9;
               }
            }

            int secondRemainder = secondSum % 11;
            valid = Intrinsics.areEqual(digitsOnly, withFirstCheck + (secondRemainder >= 2 ? String.valueOf(11 - secondRemainder) : "0"));
         }
      }

      return valid;
   }
}
