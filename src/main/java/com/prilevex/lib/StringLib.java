package com.prilevex.lib;

/**
 * 字符串: the string helper that L.string holds.
 */
public class StringLib {
}
