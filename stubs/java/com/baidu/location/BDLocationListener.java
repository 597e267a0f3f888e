/*
 * Stand-in for the Baidu location SDK (a location device): receives fixes.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
