// Stands in for the Android runtime's dex file reading (dalvik.system.DexFile) on the Robolectric host:
// the "APK" is the class path, so a dex file's entries are the classes in its class directories.
package com.vincent.loan.host;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ShadowDexFile {

    @Implementation
    protected void __constructor__(String fileName) {
    }

    /** Binary names of the classes under each directory of java.class.path. */
    @Implementation
    protected Enumeration<String> entries() throws IOException {
        List<String> names = new java.util.ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path root = new File(entry).toPath();
            if (!Files.isDirectory(root)) {
                continue;
            }
            try (Stream<Path> files = Files.walk(root)) {
                names.addAll(files.map(p -> root.relativize(p).toString())
                        .filter(p -> p.endsWith(".class"))
                        .map(p -> p.substring(0, p.length() - ".class".length()).replace(File.separatorChar, '.'))
                        .collect(Collectors.toList()));
            }
        }
        return Collections.enumeration(names);
    }
}
