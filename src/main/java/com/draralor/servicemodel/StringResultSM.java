/*
 * Response envelope whose Data is a plain String, alongside the Result flag, the Code and a
 * message under "Messagge".
 */
package com.draralor.servicemodel;

import com.prilevex.serialization.JsonField;

/**
 * 获取返回值类型
 *
 */
public class StringResultSM {
    @JsonField(name = "Result")
    public boolean result;

    @JsonField(name = "Code")
    public int code;

    @JsonField(name = "Messagge")
    public String message;

    @JsonField(name = "Data")
    public String data;
}
