// Stand-in for the Play-services ads manager state: its context, version and the listeners that
// loaded native ads go to.
package com.google.android.gms.ads.internal;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import unnamed.AppInstallAdListener;
import unnamed.ContentAdListener;
import unnamed.SimpleArrayMap;
import unnamed.TemplateAdListener;

public final class zzs {
    public final Context context;
    public final VersionInfoParcel RF;
    public AppInstallAdListener appInstallListener;
    public ContentAdListener contentListener;
    public SimpleArrayMap<String, TemplateAdListener> customTemplateListeners;

    public zzs(Context context, VersionInfoParcel versionInfo) {
        this.context = context;
        this.RF = versionInfo;
    }
}
