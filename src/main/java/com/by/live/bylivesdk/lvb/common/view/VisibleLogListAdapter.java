package com.by.live.bylivesdk.lvb.common.view;

/**
 * The push screens' log list; the goods dialog only declares a field of this type.
 */
public class VisibleLogListAdapter {
}
