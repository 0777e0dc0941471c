// Stand-in for JPush's JPushMessage: the result of an alias operation (the app reads nothing of it).
package cn.jpush.android.api;

public class JPushMessage {
}
