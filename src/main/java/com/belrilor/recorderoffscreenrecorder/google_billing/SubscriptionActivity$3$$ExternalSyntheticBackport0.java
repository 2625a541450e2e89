package com.belrilor.recorderoffscreenrecorder.google_billing;

public final class SubscriptionActivity$3$$ExternalSyntheticBackport0 {}
