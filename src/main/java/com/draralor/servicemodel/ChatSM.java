package com.draralor.servicemodel;

import com.prilevex.serialization.JsonField;

/**
 * 聊天记录
 *
 */
public class ChatSM {
    /**
     * 发送人id
     */
    @JsonField(name = "UserFrom")
    public String userFrom;

    /**
     * 内容
     */
    @JsonField(name = "Content")
    public String content;

    /**
     * 发送时间
     */
    @JsonField(name = "Sendtime")
    public String sendTime;
}
