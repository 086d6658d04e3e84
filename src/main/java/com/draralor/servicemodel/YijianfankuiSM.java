package com.draralor.servicemodel;

import com.prilevex.serialization.JsonField;

/**
 * 意见反馈实体
 *
 */
public class YijianfankuiSM {
    /**
     * 姓名
     */
    @JsonField(name = "Name")
    public String name;

    /**
     * 邮箱
     */
    @JsonField(name = "Mail")
    public String mail;

    /**
     * 手机
     */
    @JsonField(name = "Phone")
    public String phone;

    /**
     * 内容
     */
    @JsonField(name = "Content")
    public String content;
}
