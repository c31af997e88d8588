package com.motorola.lmsaappclient.bean;

/** An app's icon as PNG bytes, kept per package until exportApkIcon sends it. */
public class ApkIcon {
    private String packageName;
    private byte[] icon;
    private long iconSize;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public byte[] getIcon() {
        return icon;
    }

    public void setIcon(byte[] icon) {
        this.icon = icon;
    }

    public long getIconSize() {
        return iconSize;
    }

    public void setIconSize(long iconSize) {
        this.iconSize = iconSize;
    }
}
