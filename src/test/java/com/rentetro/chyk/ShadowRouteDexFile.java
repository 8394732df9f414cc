/*
 * Replaces DexFile's entry listing under Robolectric, so ARouter's route-class scan gets the names
 * of the classes found under the routes package on the test class path.
 */
package com.rentetro.chyk;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;

/**
 * Robolectric has no dex files: ARouter's scan for its generated route classes lists them from
 * the class path instead.
 */
@Implements(DexFile.class)
public class ShadowRouteDexFile {

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        String pkg = "com.alibaba.android.arouter.routes";
        Set<String> names = new TreeSet<>();
        Enumeration<URL> dirs = ShadowRouteDexFile.class.getClassLoader().getResources(pkg.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            // Only directory URLs are listed; a routes package inside a jar yields no names.
            File[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).listFiles() : null;
            if (files != null) {
                for (File f : files) {
                    if (f.getName().endsWith(".class")) {
                        // Strips the six characters of ".class", so Foo.class becomes
                        // com.alibaba.android.arouter.routes.Foo; the TreeSet drops names repeated
                        // across directories and sorts them.
                        names.add(pkg + "." + f.getName().substring(0, f.getName().length() - 6));
                    }
                }
            }
        }
        return Collections.enumeration(names);
    }
}
