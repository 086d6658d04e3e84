/*
 * Response envelope with Code, Message and Result plus one ShoufeiItemSM as Data; unlike the other
 * envelopes, its message key is spelled "Message".
 */
package com.draralor.servicemodel;

import com.prilevex.serialization.JsonField;

/**
 * 额外收费公告服务返回实体
 *
 *
 */
public class ShoufeiSM {
    /**
     * 状态码
     */
    @JsonField(name = "Code")
    public int code;
    /**
     * 服务执行结果Message
     */
    @JsonField(name = "Message")
    public String message;
    /**
     * 服务执行结果Result
     */
    @JsonField(name = "Result")
    public boolean result;

    @JsonField(name = "Data", type = ShoufeiItemSM.class)
    public ShoufeiItemSM data;
}
