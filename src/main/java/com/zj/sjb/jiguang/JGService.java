/*
 * An empty JCommonService subclass; all of its behaviour is inherited from JPush.
 */
package com.zj.sjb.jiguang;

import cn.jpush.android.service.JCommonService;

public class JGService extends JCommonService {
}
