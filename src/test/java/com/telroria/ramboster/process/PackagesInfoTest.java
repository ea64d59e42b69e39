/*
 * Tests, under Robolectric, that PackagesInfo resolves a process name to the ApplicationInfo of
 * its package. Packages go into the shadow package manager first, then lookups run by process
 * name.
 */
package com.telroria.ramboster.process;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackagesInfoTest {

    /**
     * Registers a package that runs in processName and stores its package name under metadata key
     * "key", so a lookup can be traced back to its package.
     */
    private static void install(String packageName, String processName) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        ApplicationInfo info = packageInfo.applicationInfo = new ApplicationInfo();
        info.packageName = packageName;
        info.processName = processName;
        info.metaData = new Bundle();
        info.metaData.putString("key", packageName);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
    }

    @Test
    public void getInfoMatchesProcessNamesOfTheListReadAtStart() {
        install("app.a", "app.a");
        install("app.b", "app.b:remote");
        PackagesInfo packagesInfo = new PackagesInfo(RuntimeEnvironment.getApplication());
        // Installed after construction, so PackagesInfo does not see it and the lookup below
        // returns null.
        install("app.c", "app.c");
        assertEquals("app.a", packagesInfo.getInfo("app.a").packageName);
        // Lookup is by process name, so the ":remote" process maps back to app.b.
        assertEquals("app.b", packagesInfo.getInfo("app.b:remote").packageName);
        assertNull(packagesInfo.getInfo("app.c"));
        assertNull(packagesInfo.getInfo(null));
    }

    @Test
    public void getInfoWithMetaData() {
        install("app.b", "app.b:remote");
        // The null second argument still yields the metadata bundle the assertion reads.
        ApplicationInfo info = new PackagesInfo(RuntimeEnvironment.getApplication(), null).getInfo("app.b:remote");
        assertEquals("app.b", info.metaData.getString("key"));
    }
}
