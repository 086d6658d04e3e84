/*
 * Response envelope whose Data holds one VersionUpdateSM, with the Result flag, the Code and a
 * message from the "Messagge" key.
 */
package com.draralor.servicemodel;

import com.prilevex.serialization.JsonField;

/**
 * 对应“VersionUpdate”的返回值类型
 *
 */
public class VersionUpdateResultSM {
    @JsonField(name = "Result")
    public boolean result;

    @JsonField(name = "Code")
    public int code;

    @JsonField(name = "Messagge")
    public String message;

    @JsonField(name = "Data")
    public VersionUpdateSM data;
}
