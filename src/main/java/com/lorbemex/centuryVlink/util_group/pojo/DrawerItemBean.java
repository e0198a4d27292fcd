/*
 * Holds the state of a single drawer or list row in mutable fields, with plain getters and setters
 * that store values without checks.
 */
package com.lorbemex.centuryVlink.util_group.pojo;

/**
 * One entry of the side drawer or of a radio list: text, icon resource, position and state.
 */
public class DrawerItemBean {

    /**
     * A new bean has a null name, 0 for image and position, and both flags false until a setter
     * runs.
     */
    private String name;
    private int image;
    private int position;
    private boolean expanded;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
