package com.draralor.servicemodel;

import com.prilevex.serialization.JsonField;

/**
 * 对应“VersionUpdate”服务的实体类
 *
 *
 */
public class VersionUpdateSM {
    /**
     * 版本号
     */
    @JsonField(name = "Version")
    public String version;


    /**
     * 应用程序的下载连接
     */
    @JsonField(name = "URL")
    public String url;
}
