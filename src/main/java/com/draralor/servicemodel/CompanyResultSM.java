/*
 * JSON response envelope with a result flag, code, a message under the key "Messagge", and one
 * CompanySM as Data.
 */
package com.draralor.servicemodel;

import com.prilevex.serialization.JsonField;

/**
 * 对应"CompanyDetail"服务的返回值类型
 *
 */
public class CompanyResultSM {
    @JsonField(name = "Result")
    public boolean result;

    @JsonField(name = "Code")
    public int code;

    @JsonField(name = "Messagge")
    public String message;

    @JsonField(name = "Data")
    public CompanySM data;
}
