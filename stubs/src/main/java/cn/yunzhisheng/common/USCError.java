// Stand-in for the speech SDK's recognition error: a code and a message for the user.
package cn.yunzhisheng.common;

public class USCError {
    public int code;
    public String msg;

    public USCError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
