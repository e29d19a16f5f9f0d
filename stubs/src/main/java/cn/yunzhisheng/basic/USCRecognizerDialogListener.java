// Stand-in for the speech SDK's recognizer dialog listener: partial texts, then the end
// (null error on success).
package cn.yunzhisheng.basic;

import cn.yunzhisheng.common.USCError;

public interface USCRecognizerDialogListener {
    void onResult(String result, boolean isLast);

    void onEnd(USCError error);
}
