/*
 * What a channel manager's init reports its success to.
 */
package com.lantarel.reslibrary.base.listener;

public interface ADListener {
    void Success();
}
