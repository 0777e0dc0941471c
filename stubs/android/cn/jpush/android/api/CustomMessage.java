// Stand-in for JPush's CustomMessage: a custom (pass-through) push message.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
    public String extra;
    public String title;
}
