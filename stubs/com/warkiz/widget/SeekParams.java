// Replacement for com.warkiz.widget:indicatorseekbar (not served here): what a change reports.
package com.warkiz.widget;

public class SeekParams {
    public int progress;
}
