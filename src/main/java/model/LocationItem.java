/*
 * Plain mutable holder with public fields and no checks.
 */
package model;

/**
 * One row of the location list: its name, flag image and delay in ms.
 */
public class LocationItem {
    public String name;
    public int icon;
    public int delay;
}
