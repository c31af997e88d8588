package com.motorola.lmsaappclient.bean;

/** One installed app as getAppInfo/getAppList list it: label, system flag, package, version and sizes. */
public class ApkBean {
    private String name;
    private boolean system;
    private String packageName;
    private String currentVersion;
    private String size;
    private String dataUse;
    private long totalSize;

    public void setName(String name) {
        this.name = name;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setDataUse(String dataUse) {
        this.dataUse = dataUse;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
}
