package com.alvotia.internal;

public abstract class BaseModel {
}
