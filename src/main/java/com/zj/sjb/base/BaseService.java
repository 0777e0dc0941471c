/*
 * Base for services that gives each subclass its runtime class name as log tag.
 */
package com.zj.sjb.base;

import android.app.Service;

public abstract class BaseService extends Service {

    protected String tag = getClass().getSimpleName();
}
