package com.talratra.guang.debugtools.model;

/**
 * What one row of the debug panel shows and does; each kind of row (switch, edit, button) extends it.
 */
public interface IDebugModelItemSetting {

    /** The row's title. */
    String showTitle();
}
