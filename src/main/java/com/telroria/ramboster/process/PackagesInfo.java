/*
 * Loads the installed-application list once, at construction, through the package manager, and
 * answers every lookup from that stored snapshot by matching each entry's processName exactly. The
 * second constructor also asks for each application's meta-data.
 */
package com.telroria.ramboster.process;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

public class PackagesInfo {

    /**
     * <p>
     * 保存当前系统里面所装载的应用程序的信息
     * </p>
     */
    private List<ApplicationInfo> appList;

    /**
     * <p>
     * 获取系统当前安装的应用程序列表
     * </p>
     */
    public PackagesInfo(Context context) {
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        // Flag 0 requests no optional fields, so each entry's metaData is not filled in here.
        appList = packageManager.getInstalledApplications(0);
    }

    /**
     * <p>
     * 获取系统当前安装的应用程序列表（包含meta-data）
     * </p>
     * 
     * @param ignored 仅为了和本类另一个构造函数区别而已，取什么值无意义
     */
    public PackagesInfo(Context context, String ignored) {
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        appList = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
    }

    /**
     * @return 返回与此进程名相对应的ApplicationInfo，若无，则返回null
     */
    public ApplicationInfo getInfo(String processName) {
        if (processName != null) {
            // Linear scan in list order; if several applications declare the same process name,
            // the first one listed is returned.
            for (Iterator<ApplicationInfo> it = appList.iterator(); it.hasNext();) {
                ApplicationInfo appInfo = it.next();
                String name = appInfo.processName;
                if (processName.equals(name)) {
                    Log.d("SHORT: ", processName + " " + name);
                    return appInfo;
                }
            }
        }
        // Also reached at once when processName is null.
        return null;
    }
}
