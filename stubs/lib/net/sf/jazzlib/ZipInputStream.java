/*
 * Stand-in for jazzlib's ZipInputStream (net.sf.jazzlib, a pure-Java zip library not served by any
 * registry here): reads a zip archive entry by entry (getNextEntry, then read until -1, close).
 * The reading is handed on to java.util.zip.ZipInputStream; entries come back as
 * net.sf.jazzlib.ZipEntry.
 */
package net.sf.jazzlib;

import java.io.IOException;
import java.io.InputStream;

public class ZipInputStream extends java.util.zip.ZipInputStream {

    public ZipInputStream(InputStream in) {
        super(in);
    }

    /** The next entry, positioned at the start of its data, or null at the end of the archive. */
    @Override
    public ZipEntry getNextEntry() throws IOException {
        return (ZipEntry) super.getNextEntry();
    }

    @Override
    protected java.util.zip.ZipEntry createZipEntry(String name) {
        return new ZipEntry(name);
    }
}
