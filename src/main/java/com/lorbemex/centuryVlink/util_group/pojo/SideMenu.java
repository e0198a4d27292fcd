/*
 * Plain holder of a name string and an int image. It has no constructor, so the fields start as
 * null and 0.
 */
package com.lorbemex.centuryVlink.util_group.pojo;

public class SideMenu {
    public String name;
    public int image;
}
