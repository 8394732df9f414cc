/*
 * Stand-in for the Pangle content SDK (com.bytedance.sdk.dp), which no registry serves. It stands for
 * its maker's content service: plain classes with the members the app calls; requests answer through the
 * callers' callbacks, widgets are plain views that play what the caller hands them; it invents no dramas.
 */
package com.bytedance.sdk.dp;

/** A drama as the content service describes it; only the service fills one. */
public class DPDrama {
    public long id;
    public String title;
    public String coverImage;
    public int status;
    public int total;
    public int index = 1;
    public String type;
    public String desc;
    public String scriptName;
    public String scriptAuthor;

    @Override
    public String toString() {
        return "DPDrama{id=" + id + ", title=" + title + ", index=" + index + "/" + total + "}";
    }
}
