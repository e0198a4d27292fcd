/*
 * Stand-in for jazzlib's ZipEntry (net.sf.jazzlib, a pure-Java zip library not served by any
 * registry here): one entry of a zip archive read by net.sf.jazzlib.ZipInputStream. The entry data
 * and its getName()/isDirectory() come from java.util.zip.
 */
package net.sf.jazzlib;

public class ZipEntry extends java.util.zip.ZipEntry {

    public ZipEntry(String name) {
        super(name);
    }
}
