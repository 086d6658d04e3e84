package com.draralor.servicemodel;

import com.prilevex.serialization.JsonField;

/**
 * 单位信息
 *
 */
public class CompanySM {
    /**
     * 名称
     */
    @JsonField(name = "Name")
    public String name;

    /**
     * 地址
     */
    @JsonField(name = "Address")
    public String address;

    /**
     * 所在省
     */
    @JsonField(name = "Province")
    public String province;

    /**
     * 电话
     */
    @JsonField(name = "Tel")
    public String tel;

    /**
     * 邮箱
     */
    @JsonField(name = "Email")
    public String email;

    /**
     * 网址
     */
    @JsonField(name = "WebSite")
    public String webSite;

    /**
     * 简介
     */
    @JsonField(name = "Desc")
    public String desc;
}
