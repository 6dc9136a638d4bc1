package com.fennenex.utillibrary.Interfaces;

/** Marks a type whose members are looked up by name, so a shrinker keeps them. */
public interface ProGuardSafe {
}
