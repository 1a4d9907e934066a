// Stand-in for the ad SDK's (obfuscated) system info listener that a set provider binds.
package com.google.android.gms.internal.ads;

import app.ads.SystemInfo;

public class SystemInfoListener extends SystemInfo {
}
