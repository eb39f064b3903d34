package com.by.live.bylivesdk.lvb.base;

import com.by.yuquan.base.Url;

/**
 * State the live screens share: the host shown in the live room (HOST_UID, whether the signed-in
 * user follows them, their profile as last loaded) and the goods row of the last explain tap.
 */
public class LiveConstant {

    public static String HOST_UID = "";
    /** "1" while the signed-in user follows HOST_UID. */
    public static String ISFANS = "";
    public static String HOSTHEADURL_CS = "";
    public static String NICKNAME_CS = "";
    public static String INTIMATEVALUE_CS = "";
    public static String FANSNUM_CS = "";
    public static String VIDEONUM_CS = "";
    /** The goods row pinned by the last explain tap; -1024 matches no row. */
    public static int CHOOSEPOSITION = -1024;

    /**
     * The live stream (HLS) of a stream id on the configured server.
     */
    public static String getPullUrl(String stream_id) {
        return Url.getInstance().BASEURL + "/live/" + stream_id + ".m3u8";
    }
}
