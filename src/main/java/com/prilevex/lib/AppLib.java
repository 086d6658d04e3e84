package com.prilevex.lib;

/**
 * 应用相关: the app-wide helper that L.app holds.
 */
public class AppLib {
}
