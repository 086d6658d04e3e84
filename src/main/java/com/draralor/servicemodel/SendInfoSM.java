package com.draralor.servicemodel;

import com.prilevex.serialization.JsonField;

/**
 * 对应“SendClientID”服务的实体类
 *
 *
 */
public class SendInfoSM {
    /**
     * 标识
     */
    @JsonField(name = "ClientID")
    public String clientID;

    /**
     * 内容
     */
    @JsonField(name = "content")
    public String content;

}
