package com.example.android_tbs;

public final class R {
}
